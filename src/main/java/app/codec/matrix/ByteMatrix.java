/*
 * Byte grid addressed as (x, y), with a text dump that prints 0 and 1 cells and blanks every other
 * value.
 */
package app.codec.matrix;

public final class ByteMatrix {

    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        // Stored row-major, so every accessor indexes bytes[y][x].
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(final int x, final int y) {
        return bytes[y][x];
    }

    public void set(int x, int y, int value) {
        // The cast keeps only the low 8 bits, so 257 is stored as 1.
        bytes[y][x] = (byte) value;
    }

    public void set(int x, int y, boolean value) {
        bytes[y][x] = value ? (byte) 1 : (byte) 0;
    }

    @Override
    public String toString() {
        // This is only a starting capacity. The real length is height*(2*width+1), which is 903
        // for 21x21 against 884 reserved, and the builder grows to fit.
        int areaCapacity = width * 2 * height + 2;
        StringBuilder result =
            new StringBuilder(areaCapacity);
        for (int y = 0; y < height; ++y) {
            byte[] bytesY = bytes[y];
            for (int x = 0; x < width; ++x) {
                switch (bytesY[x]) {
                case 0:
                    result.append(" 0");
                    break;
                case 1:
                    result.append(" 1");
                    break;
                // Values other than 0 and 1, such as -1, print as two spaces.
                default:
                    result.append("  ");
                    break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
