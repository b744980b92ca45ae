/*
 * Pairs one block's data bytes with its error correction bytes, keeping the arrays passed in.
 */
package app.codec.matrix;

public final class BlockPair {

    public final byte[] dataBytes;
    public final byte[] errorCorrectionBytes;

    public BlockPair(byte[] data, byte[] errorCorrection) {
        this.dataBytes = data;
        this.errorCorrectionBytes = errorCorrection;
    }
    
}
