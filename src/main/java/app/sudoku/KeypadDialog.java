/*
 * Shows a twelve-button keypad bound to a board view and a solver. Buttons one to nine set the
 * selected tile to their digit, button ten sets it to 0, button eleven restores the solver's
 * spareGrid value, and button twelve only closes. Every button dismisses the dialog. The listeners
 * read boardView and solver from the dialog when a button is clicked, so both fields must be set
 * by then.
 */
package app.sudoku;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.sudoku.view.SudokuBoardView;

import classic.sudokusic.number.logic.matchpuz.R;

public class KeypadDialog
extends Dialog {
    public final View[] keypadButtons = new View[12];
    public SudokuBoardView boardView;
    public SudokuSolver solver;

    public KeypadDialog(Context context, int[] values, SudokuBoardView sudokuBoardView, SudokuSolver sudokuSolver) {
        super(context);
        boardView = sudokuBoardView;
        solver = sudokuSolver;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setTitle(this.getContext().getString(R.string.sIghHpOkrySRunwaykOZJhesgJhYbpN) + ":");
        this.setContentView(R.layout.dvofagftransmissioneb4rq81nth1zb7f);
        // Each id must exist in the layout; otherwise findViewById returns null and the
        // setOnClickListener calls below would throw.
        this.keypadButtons[0] = this.findViewById(R.id.keypad_1);
        this.keypadButtons[1] = this.findViewById(R.id.keypad_2);
        this.keypadButtons[2] = this.findViewById(R.id.keypad_3);
        this.keypadButtons[3] = this.findViewById(R.id.keypad_4);
        this.keypadButtons[4] = this.findViewById(R.id.keypad_5);
        this.keypadButtons[5] = this.findViewById(R.id.keypad_6);
        this.keypadButtons[6] = this.findViewById(R.id.keypad_7);
        this.keypadButtons[7] = this.findViewById(R.id.keypad_8);
        this.keypadButtons[8] = this.findViewById(R.id.keypad_9);
        this.keypadButtons[9] = this.findViewById(R.id.keypad_10);
        this.keypadButtons[10] = this.findViewById(R.id.keypad_11);
        this.keypadButtons[11] = this.findViewById(R.id.keypad_12);
        int index = 0;
        while (index < this.keypadButtons.length) {
            // Indexes 0 to 8 map to digits 1 to 9 and the rest to 0; only index 9 keeps that 0
            // action.
            int tile = index < 9 ? index + 1 : 0;
            this.keypadButtons[index].setOnClickListener(new TileClickListener(this, tile));
            ++index;
        }
        // These calls replace the listeners the loop set on the last two buttons, so they must
        // stay after the loop.
        this.keypadButtons[11].setOnClickListener(new DismissClickListener(this));
        this.keypadButtons[10].setOnClickListener(new ResetClickListener(this));
    }
}
