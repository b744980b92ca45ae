/*
 * Handles one keypad button by writing its fixed tile value, 1 to 9 or 0 as KeypadDialog assigns
 * it, to the board view's selected tile, then closes the dialog.
 */
package app.sudoku;

import android.view.View;

public class TileClickListener
implements View.OnClickListener {
    public final KeypadDialog dialog;
    public final int tile;

    public TileClickListener(KeypadDialog keypadDialog, int tile) {
        dialog = keypadDialog;
        this.tile = tile;
    }

    @Override
    public void onClick(View view) {
        dialog.boardView.setSelectedTile(tile);
        dialog.dismiss();
    }
}
