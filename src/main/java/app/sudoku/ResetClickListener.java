/*
 * Puts the solver's spareGrid value for the board view's selected cell back as the selected tile,
 * then closes the keypad; the grid is indexed by selected column first, then selected row.
 */
package app.sudoku;

import android.view.View;

import app.sudoku.view.SudokuBoardView;

public class ResetClickListener
implements View.OnClickListener {
    public final KeypadDialog dialog;

    public ResetClickListener(KeypadDialog keypadDialog) {
        dialog = keypadDialog;
    }

    @Override
    public void onClick(View view) {
        SudokuBoardView sudokuBoardView = dialog.boardView;
        sudokuBoardView.setSelectedTile(dialog.solver.spareGrid[sudokuBoardView.selectedColumn][sudokuBoardView.selectedRow]);
        dialog.dismiss();
    }
}
