package app.sudoku.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import classic.sudokusic.number.logic.matchpuz.R;

import app.sudoku.FinishClickListener;

/**
 * The launcher activity: shows the board and hands itself to it for the vibrator on a win.
 */
public class HostActivity extends Activity {
    public SudokuBoardView boardView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_host);
        // Null if the layout has no R.id.board, and then the next line throws.
        boardView = findViewById(R.id.board);
        // Set only after the view exists, so the board has no activity until onCreate reaches
        // here.
        boardView.activity = this;
    }

    /**
     * Asks before leaving the game; the dialog's button closes the activity.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back alone never closes the activity. Dismissing
        // the dialog keeps the game open.
        new AlertDialog.Builder(this)
                .setMessage(R.string.leave_game)
                .setPositiveButton(R.string.leave, new FinishClickListener(this))
                .show();
    }
}
