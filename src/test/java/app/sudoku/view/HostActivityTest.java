/*
 * Launches the game's main activity through the package's launch intent, then drives its
 * SudokuBoardView with synthetic touches, keypad clicks and direct draws. Touching an open cell
 * opens a KeypadDialog whose keys write a digit, clear the cell, fill in the solution held in
 * spareGrid, or just close. In cellStates, givens are 1, a clashing entry is 2 and a plain entry
 * is 0. Drawing a fully correct board locks every cell, vibrates and shows a win dialog, only on
 * the first such draw. The back key asks for confirmation before the activity finishes.
 */
package app.sudoku.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.TextView;

import java.time.Duration;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.sudoku.KeypadDialog;
import app.sudoku.SudokuSolver;
import classic.sudokusic.number.logic.matchpuz.R;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
    private HostActivity activity;
    private SudokuBoardView board;
    private SudokuSolver puzzle;

    /** Starts the activity the way the launcher does: through the package's launch intent. */
    @Before
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity class comes from the launch intent, so the test follows the manifest
        // instead of naming the class. setup runs the lifecycle through resume.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (HostActivity) Robolectric.buildActivity(type, intent).setup().get();
        // Idling the main looper runs anything posted during startup before the board's fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        board = activity.boardView;
        puzzle = board.puzzle;
    }

    @Test
    public void startsWithANewPuzzle() {
        assertTrue(board.cellWidth > 0);
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                int given = puzzle.givens[i][j];
                assertEquals(given, puzzle.board[i][j]);
                // Givens are locked and have state 1, open cells start at 0 in both arrays, and
                // every given matches the stored solution.
                assertEquals(given > 0 ? 1 : 0, board.lockedCells[i][j]);
                assertEquals(given > 0 ? 1 : 0, board.cellStates[i][j]);
                if (given > 0) {
                    assertEquals(given, puzzle.spareGrid[i][j]);
                }
            }
        }
    }

    /**
     * Scans in {i, j} order and returns the first given (true) or open (false) cell found.
     */
    private int[] cell(boolean given) {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if ((puzzle.givens[i][j] > 0) == given) {
                    return new int[] {i, j};
                }
            }
        }
        throw new AssertionError("no such cell");
    }

    /** Touches the cell at [column][row] and returns the keypad it opened, or null. */
    private KeypadDialog touch(int[] cell) {
        ShadowDialog.reset();
        // cell[0] gives x and cell[1] gives y, so index i is taken as the column and j as the row.
        // Adding 0.5 aims at the cell's centre.
        float x = (cell[0] + 0.5f) * board.cellWidth;
        float y = (cell[1] + 0.5f) * board.cellHeight;
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent. Because ShadowDialog was reset first, the latest dialog is
        // null unless this touch opened one.
        board.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        return (KeypadDialog) ShadowDialog.getLatestDialog();
    }

    private void press(KeypadDialog keypad, int key) {
        // Keys are 1-based: key k is button k-1, so digits 1 to 9 are buttons 0 to 8 and keys 10
        // to 12 are the next three. Every key closes the keypad.
        keypad.keypadButtons[key - 1].performClick();
        assertFalse(keypad.isShowing());
    }

    @Test
    public void digitKeyWritesTheDigitAndMarksAClash() {
        int[] open = cell(false);
        KeypadDialog keypad = touch(open);
        assertTrue(keypad.isShowing());
        assertEquals(activity.getString(R.string.sIghHpOkrySRunwaykOZJhesgJhYbpN) + ":", shadowOf(keypad).getTitle());
        // spareGrid holds the full solution, so writing its digit is a correct entry and leaves
        // the cell state at 0.
        int right = puzzle.spareGrid[open[0]][open[1]];
        press(keypad, right);
        assertEquals(right, puzzle.board[open[0]][open[1]]);
        assertEquals(0, board.cellStates[open[0]][open[1]]);

        // A digit that its column already holds clashes.
        int clash = 0;
        // Any given sharing the open cell's first index differs from that cell's correct digit, so
        // writing it changes the board and sets state 2.
        for (int j = 0; j < 9; j++) {
            if (puzzle.givens[open[0]][j] > 0) {
                clash = puzzle.givens[open[0]][j];
            }
        }
        press(touch(open), clash);
        assertEquals(clash, puzzle.board[open[0]][open[1]]);
        assertEquals(2, board.cellStates[open[0]][open[1]]);

        // Touching a given cell opens no keypad.
        assertNull(touch(cell(true)));

        // A touch on the right and bottom edge selects the last cell.
        board.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, board.getWidth(), board.getHeight(), 0));
        // The touch coordinates were the view's full width and height, not a cell centre.
        assertEquals(8, board.selectedColumn);
        assertEquals(8, board.selectedRow);
    }

    @Test
    public void clearSolveAndCloseKeys() {
        int[] open = cell(false);
        int right = puzzle.spareGrid[open[0]][open[1]];
        // Key 11 fills in the solution digit, key 12 closes without changing it, and key 10 clears
        // the cell back to 0.
        press(touch(open), 11);
        assertEquals(right, puzzle.board[open[0]][open[1]]);
        press(touch(open), 12);
        assertEquals(right, puzzle.board[open[0]][open[1]]);
        press(touch(open), 10);
        assertEquals(0, puzzle.board[open[0]][open[1]]);
    }

    @Test
    public void filledBoardWinsOnce() {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                puzzle.board[i][j] = puzzle.spareGrid[i][j];
            }
        }
        // Backdating the start by 65.5 seconds makes the win text show 1 and 5, that is 65 seconds
        // split into a whole 60 and a leftover 5, with the half second dropped.
        board.startTime = System.currentTimeMillis() - 65_500;
        ShadowDialog.reset();
        Canvas canvas = new Canvas(Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888));
        // This single draw is where the finished board is detected: it locks every cell, sets
        // every state to 1, starts the vibration and shows the win dialog.
        board.onDraw(canvas);

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                assertEquals(1, board.lockedCells[i][j]);
                assertEquals(1, board.cellStates[i][j]);
            }
        }
        Dialog won = ShadowDialog.getLatestDialog();
        assertTrue(won.isShowing());
        String text = ((TextView) won.findViewById(R.id.textview)).getText().toString();
        assertTrue(text, text.contains(activity.getString(R.string.wgxcCnyFyDvoysnDqBQRXUaRevolutiongtgPn) + "1"
                + activity.getString(R.string.zCZuFgweNGmrkLbEMsSCTWorVolatilityNOtTwhy) + "5"));

        // The phone vibrates once, not again on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shadowOf(vibrator).isVibrating());
        ShadowDialog.reset();
        // A second draw of the same solved board shows no dialog and does not vibrate again, so
        // the win is handled only once.
        board.onDraw(canvas);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void backPressAsksThenFinishes() {
        // The first back press only shows a confirmation dialog. The activity finishes only after
        // the positive button is clicked and the main looper has run.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
