/*
 * Holds a 9x9 board, where 0 marks an empty cell, together with the givens it starts from. It
 * fills empty cells that have a single possible digit. updateCandidates records, for each cell,
 * the digits that its row, column and box already use. solve then writes each empty cell whose
 * peers use eight distinct digits, logging every write in parallel row, column and value arrays.
 * candidates must be built, through reset or updateCandidates, before solve runs.
 */
package app.sudoku;

public class SudokuSolver {
    /**
     * Per cell, the distinct digits its peers hold in ascending order, followed by the cell's own
     * value as the last element.
     */
    public int[][][] candidates = new int[9][9][];
    /**
     * Counts extra solve passes; neither reset nor clearMoves clears it, so the six-pass limit
     * covers all solve calls on this object.
     */
    public int passCount = 0;
    public int moveCount = 0;
    /**
     * The move log is indexed by moveCount and has 200 slots, so more than 200 moves between
     * clearMoves calls would run past the arrays.
     */
    public int[] moveRows = new int[200];
    public int[] moveCols = new int[200];
    public int[] moveValues = new int[200];
    public int seedValue = 55;
    public int[][] board = new int[9][9];
    public final int[][] givens = new int[9][9];
    public int[] flatCells = new int[81];
    public final int[][] spareGrid = new int[9][9];
    /**
     * Per cell, nine slots: slot d-1 holds d if a peer uses digit d, and 0 otherwise.
     */
    public int[][][] usedPerCell = new int[9][9][];

    public final void applyMove(int row, int col, int value) {
        board[row][col] = value;
        int index = moveCount;
        moveRows[index] = row;
        moveCols[index] = col;
        moveValues[index] = value;
        moveCount = index + 1;
    }

    public void clearMoves() {
        moveCount = 0;
        for (int i = 0; i < 200; ++i) {
            moveValues[i] = 0;
            moveRows[i] = 0;
            moveCols[i] = 0;
        }
    }

    public final int getValue(int row, int col) {
        return board[row][col];
    }

    public String getValueText(int row, int col) {
        int value = board[row][col];
        if (value == 0) {
            return "";
        }
        return String.valueOf(value);
    }

    public void reset() {
        clearMoves();
        // Candidates are rebuilt after each cell is copied, so they match the givens once the loop
        // ends.
        for (int i = 0; i < 9; ++i) {
            int j = 0;
            while (j < 9) {
                board[i][j] = givens[i][j];
                this.updateCandidates();
                ++j;
            }
        }
    }

    /*
     * Fills every empty cell that has only one value left, then repeats
     * for at most six passes while empty cells remain.
     */
    public boolean solve() {
        // A length of 9 means eight distinct peer digits plus the cell's own value, so an empty
        // cell here has exactly one digit left.
        for (int i = 0; i < 9; ++i) {
            for (int j = 0; j < 9; ++j) {
                if (candidates[i][j].length == 9 && this.board[i][j] == 0) {
                    int[] taken = candidates[i][j];
                    int[] free = new int[10];
                    for (int k = 0; k < 10; ++k) {
                        free[k] = k;
                    }
                    // Example: the peers hold 1,2,3,4,6,7,8,9 and the cell is 0, so taken is
                    // [1,2,3,4,6,7,8,9,0]; crossing those out, including index 0 for the trailing
                    // own value, leaves only free[5]=5, which the search picks.
                    for (int k = 0; k < taken.length; ++k) {
                        free[taken[k]] = -1;
                    }
                    int k = 0;
                    int value;
                    while (true) {
                        if (k >= 10) {
                            value = free[k];
                            break;
                        }
                        if (free[k] > -1) {
                            value = free[k];
                            break;
                        }
                        ++k;
                    }
                    applyMove(i, j, value);
                    // Rebuilt at once so that cells later in the same scan see the new digit.
                    updateCandidates();
                }
            }
        }
        boolean solved = true;
        for (int i = 0; i < 9; ++i) {
            for (int j = 0; j < 9; ++j) {
                if (board[i][j] == 0) {
                    // Each empty cell found while passes remain starts a recursive pass; break
                    // leaves only the inner loop, so later rows can start further passes.
                    if (passCount < 6) {
                        ++passCount;
                        solved = solve();
                        break;
                    }
                }
                // Once six passes are used, any empty cell that remains marks the board unsolved.
                if (board[i][j] == 0 && this.passCount >= 6) {
                    solved = false;
                    break;
                }
            }
        }
        return solved;
    }

    /*
     * For each cell, collects the values already used in its row, column
     * and box, followed by the cell's own value.
     */
    public void updateCandidates() {
        for (int i = 0; i < 9; ++i) {
            for (int j = 0; j < 9; ++j) {
                int[] used = new int[9];
                for (int k = 0; k < 9; ++k) {
                    if (k != j) {
                        int value = board[i][k];
                        if (value != 0) {
                            used[value - 1] = value;
                        }
                    }
                }
                for (int k = 0; k < 9; ++k) {
                    if (k != i) {
                        int value = getValue(k, j);
                        if (value != 0) {
                            used[value - 1] = value;
                        }
                    }
                }
                int boxRow = i / 3 * 3;
                int boxCol = j / 3 * 3;
                for (int r = boxRow; r < boxRow + 3; ++r) {
                    for (int col = boxCol; col < boxCol + 3; ++col) {
                        if (r != i || col != j) {
                            int value = getValue(r, col);
                            if (value != 0) {
                                used[value - 1] = value;
                            }
                        }
                    }
                }
                usedPerCell[i][j] = used;
                int count = 0;
                for (int k = 0; k < 9; ++k) {
                    if (used[k] != 0) {
                        ++count;
                    }
                }
                int[] packed = new int[count];
                int size = 0;
                for (int k = 0; k < 9; ++k) {
                    int value = used[k];
                    if (value != 0) {
                        packed[size] = value;
                        ++size;
                    }
                }
                // One extra slot holds the cell's own value, so an empty cell whose peers hold
                // 3,5,9 gets [3,5,9,0].
                ++size;
                int[] taken = new int[size];
                int index = 0;
                for (int k = 0; k < count; ++k) {
                    int value = packed[k];
                    if (value != 0) {
                        taken[index] = value;
                        ++index;
                    }
                }
                taken[index] = board[i][j];
                candidates[i][j] = taken;
            }
        }
    }
}
