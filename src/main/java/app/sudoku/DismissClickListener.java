/*
 * When its view is clicked, closes the keypad dialog it was built with, leaving the board and
 * selected tile unchanged.
 */
package app.sudoku;

import android.view.View;

public class DismissClickListener
implements View.OnClickListener {
    public final KeypadDialog dialog;

    public DismissClickListener(KeypadDialog keypadDialog) {
        dialog = keypadDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
