/*
 * A dialog button handler that ends the host activity it holds; the button index passed to onClick
 * is not checked, so any button given this listener finishes the activity.
 */
package app.sudoku;

import android.content.DialogInterface;

import app.sudoku.view.HostActivity;

public class FinishClickListener
implements DialogInterface.OnClickListener {
    public final HostActivity activity;

    public FinishClickListener(HostActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
