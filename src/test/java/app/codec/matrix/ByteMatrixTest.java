/*
 * Checks ByteMatrix cell storage and its text form, with x as the column and y as the row.
 */
package app.codec.matrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteMatrixTest {

    @Test
    public void printsOnesZerosAndBlanks() {
        ByteMatrix matrix = new ByteMatrix(3, 2);
        matrix.set(0, 0, true);
        matrix.set(1, 0, false);
        matrix.set(2, 0, 5);
        matrix.set(0, 1, 1);
        // 1 prints as " 1" and 0 as " 0", untouched cells included, while the 5 prints as two
        // spaces.
        assertEquals(" 1 0  \n 1 0 0\n", matrix.toString());
        assertEquals(1, matrix.get(0, 1));
    }
}
