/*
 * Tests SudokuSolver on a known complete grid. The solver helper copies the grid into givens and
 * board, blanks the chosen cells in both, and recomputes candidates, so each test starts with only
 * those cells open. The tests read and write the solver's arrays directly to check candidate
 * lists, the solve loop's counters and reset.
 */
package app.sudoku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SudokuSolverTest {
    private static final String[] SOLUTION = {
        "534678912", "672195348", "198342567",
        "859761423", "426853791", "713924856",
        "961537284", "287419635", "345286179",
    };

    /** A solver holding the solution with the given cells ({row, col} pairs) left open. */
    private static SudokuSolver solver(int[]... open) {
        SudokuSolver solver = new SudokuSolver();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                solver.givens[i][j] = SOLUTION[i].charAt(j) - '0';
                solver.board[i][j] = solver.givens[i][j];
            }
        }
        for (int[] cell : open) {
            solver.givens[cell[0]][cell[1]] = 0;
            solver.board[cell[0]][cell[1]] = 0;
        }
        solver.updateCandidates();
        return solver;
    }

    @Test
    public void updateCandidatesListsUsedValuesThenTheCellsOwn() {
        // For the open (0,0), its peers use every digit but 5; these are listed in order, followed
        // by the cell's own value 0. The filled (1,1) gets the eight other digits, then its own 7.
        // usedPerCell holds value v at index v-1 and 0 for an unused digit, here 3 at (0,1).
        SudokuSolver solver = solver(new int[] {0, 0}, new int[] {0, 1});
        assertArrayEquals(new int[] {1, 2, 3, 4, 6, 7, 8, 9, 0}, solver.candidates[0][0]);
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 8, 9, 7}, solver.candidates[1][1]);
        assertArrayEquals(new int[] {1, 2, 0, 4, 5, 6, 7, 8, 9}, solver.usedPerCell[0][1]);
    }

    @Test
    public void solveFillsSingles() {
        // Each of the four open cells still has a single possible digit, so solve fills all four
        // in four moves and the board matches the solution.
        SudokuSolver solver = solver(new int[] {0, 0}, new int[] {4, 4}, new int[] {8, 8}, new int[] {0, 1});
        assertTrue(solver.solve());
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                assertEquals(SOLUTION[i].charAt(j) - '0', solver.board[i][j]);
            }
        }
        assertEquals(4, solver.moveCount);
    }

    @Test
    public void solveGivesUpAfterSixPasses() {
        // An empty board offers no single, so solve makes no move, gives up after six passes and
        // returns false.
        SudokuSolver solver = new SudokuSolver();
        solver.updateCandidates();
        assertFalse(solver.solve());
        assertEquals(6, solver.passCount);
        assertEquals(0, solver.moveCount);
    }

    @Test
    public void resetRestoresTheGivensAndClearsMoves() {
        SudokuSolver solver = solver(new int[] {0, 0});
        // One move goes on the open (0,0) and one on the given (2,2), whose value is 8. Reset
        // restores both from the givens, zeroes the move count and the move values, and rebuilds
        // the open cell's nine-entry candidate list.
        solver.applyMove(0, 0, 5);
        solver.applyMove(2, 2, 1);
        solver.reset();
        assertEquals(0, solver.board[0][0]);
        assertEquals(8, solver.board[2][2]);
        assertEquals(0, solver.moveCount);
        assertEquals(0, solver.moveValues[1]);
        assertEquals(9, solver.candidates[0][0].length);
    }
}
