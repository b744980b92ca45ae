/*
 * Draws a 9x9 Sudoku grid, builds new puzzles and sends taps to a keypad. generatePuzzle fills a
 * complete random grid and keeps a copy in the solver's spareGrid. It then blanks random cells
 * into the solver's board and givens, and repeats until the solver's solve() returns true. A tap
 * on an unlocked cell opens KeypadDialog with that cell's candidates, and setSelectedTile applies
 * the chosen value, recomputes locks and colour states, and redraws. Each onDraw compares board
 * with spareGrid, and on a full match after more than ten seconds it vibrates, locks every cell
 * and shows a timing dialog once.
 */
package app.sudoku.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import classic.sudokusic.number.logic.matchpuz.R;

import app.sudoku.SudokuSolver;
import app.sudoku.KeypadDialog;

import java.util.Random;

public class SudokuBoardView extends View {

    /**
     * Pixel size of one cell, set in onSizeChanged and zero until the view is first laid out;
     * onDraw and onTouchEvent both divide or multiply by these.
     */
    public float cellWidth;
    public float cellHeight;

    /**
     * The first index of every 9x9 array here is the horizontal position (onDraw multiplies it by
     * cellWidth), so selectedColumn is always passed first.
     */
    public int selectedRow;
    public int selectedColumn;

    /**
     * Colour state per cell: 1 draws black, 2 draws red, 0 draws blue; any other value draws
     * nothing.
     */
    public int[][] cellStates;
    /**
     * A cell opens the keypad only when its entry is 0 or 2; 1 blocks touches.
     */
    public int[][] lockedCells;

    public SudokuSolver puzzle;
    public Activity activity;

    /**
     * Reset to 1 at the end of every onDraw; the comparison loop in onDraw clears it when any cell
     * differs from the stored solution.
     */
    public int solved = 1;
    public long startTime;
    public long elapsedMillis = 0;
    /**
     * 1 lets the victory dialog appear; it is cleared after the dialog is shown and set back to 1
     * by generatePuzzle, so each puzzle shows the dialog at most once.
     */
    public int dialogShown = 1;

    public SudokuBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        puzzle = new SudokuSolver();
        cellStates = new int[9][9];
        lockedCells = new int[9][9];

        generatePuzzle();
    }

    /**
     * Rewrites every entry, so locks set elsewhere (such as the all-locked board after a win) are
     * replaced by the pattern of nonzero values in the given grid.
     */
    public void lockGivens(int[][] board) {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (board[i][j] > 0) {
                    lockedCells[i][j] = 1;
                } else {
                    lockedCells[i][j] = 0;
                }
            }
        }
    }

    /**
     * Rewrites every entry to 1 or 0, which also clears any red conflict marks left by
     * setSelectedTile.
     */
    public void markGivens(int[][] board) {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (board[i][j] > 0) {
                    cellStates[i][j] = 1;
                } else {
                    cellStates[i][j] = 0;
                }
            }
        }
    }

    public void generatePuzzle() {
        final int SIZE = 9;
        final int MAX_RETRIES_PER_CELL = 1000;

        solved = 1;
        while (true) {
            // The pass counter on the solver is cleared before each new attempt, and the outer
            // loop only returns once solve() succeeds.
            puzzle.passCount = 0;
            int[][] board = null;
            boolean success = false;

            // Fill a full grid cell by cell; if a cell cannot be filled, start over with an empty grid
            while (!success) {
                board = new int[SIZE][SIZE];
                success = true;

                outerLoop:
                for (int row = 0; row < SIZE; row++) {
                    for (int col = 0; col < SIZE; col++) {
                        while (true) {
                            // used is indexed by value minus one and stores the value itself, so a
                            // value seen in both the row and the box is counted once.
                            int[] used = new int[SIZE];
                            for (int k = 0; k < SIZE; k++) {
                                // Scans the column (k as row) and the row (k as column) in one
                                // pass, skipping the cell being filled.
                                if (k != row && board[k][col] != 0) {
                                    used[board[k][col] - 1] = board[k][col];
                                }
                                if (k != col && board[row][k] != 0) {
                                    used[board[row][k] - 1] = board[row][k];
                                }
                            }
                            // Top-left corner of the 3x3 box; for row 5 and col 7 this gives
                            // startRow 3 and startCol 6.
                            int startRow = (row / 3) * 3;
                            int startCol = (col / 3) * 3;
                            for (int r = startRow; r < startRow + 3; r++) {
                                for (int c = startCol; c < startCol + 3; c++) {
                                    if (r != row || c != col) {
                                        if (board[r][c] != 0) {
                                            used[board[r][c] - 1] = board[r][c];
                                        }
                                    }
                                }
                            }
                            int count = 0;
                            for (int u = 0; u < SIZE; u++) {
                                if (used[u] != 0) count++;
                            }
                            int[] usedVals = new int[count];
                            int idx = 0;
                            for (int u = 0; u < SIZE; u++) {
                                if (used[u] != 0) {
                                    usedVals[idx++] = used[u];
                                }
                            }
                            int randNum = 0;
                            boolean inUse;
                            // Math.random() * 10 truncates to 0 through 9, and 0 is skipped, so
                            // each draw is 1 to 9. Up to 1000 draws are tried before the cell is
                            // given up.
                            for (int attempt = 0; attempt < MAX_RETRIES_PER_CELL; attempt++) {
                                int r1 = (int) (Math.random() * 10);
                                if (r1 == 0) continue;
                                inUse = false;
                                for (int v = 0; v < usedVals.length; v++) {
                                    if (r1 == usedVals[v]) {
                                        inUse = true;
                                    }
                                }
                                if (!inUse) {
                                    randNum = r1;
                                    break;
                                }
                            }
                            // randNum is still 0 when no draw found a free value, which always
                            // happens when all nine values are already used nearby. The labelled
                            // break abandons the grid and the while loop starts again from an
                            // empty board.
                            if (randNum == 0) {
                                success = false;
                                break outerLoop;
                            }
                            board[row][col] = randNum;
                            break;
                        }
                    }
                }
            }

            // Copies the finished grid row-major into flatCells (index row * 9 + col) and into
            // spareGrid, which onDraw later uses as the solution to compare against.
            int cnt = 0;
            for (int r = 0; r < SIZE; r++) {
                for (int c = 0; c < SIZE; c++) {
                    puzzle.flatCells[cnt] = board[r][c];
                    puzzle.spareGrid [r][c] = board[r][c];
                    cnt++;
                }
            }

            Random rnd = new Random();
            // Picks seedValue random indexes in 0 to 80; a repeated index clears the same cell
            // again, so fewer than seedValue cells may end up blank.
            int[] removeIdx = new int[puzzle.seedValue];
            for (int k = 0; k < puzzle.seedValue; k++) {
                removeIdx[k] = rnd.nextInt(SIZE * SIZE);
            }
            for (int k = 0; k < puzzle.seedValue; k++) {
                puzzle.flatCells[removeIdx[k]] = 0;
            }

            // Unflattens the holed grid into both the solver's board and givens, and prints each
            // row to standard output.
            int index = 0;
            for (int i = 0; i < SIZE; i++) {
                for (int j = 0; j < SIZE; j++) {
                    puzzle.board[i][j] = puzzle.flatCells[index];
                    puzzle.givens[i][j] = puzzle.flatCells[index];
                    index++;
                    System.out.print(puzzle.board[i][j]);
                }
                System.out.println();
            }

            board = puzzle.board;

            // Sets the colour states before solving so given cells draw black and blanks draw
            // blue.
            markGivens(board);
            puzzle.updateCandidates();
            puzzle.clearMoves();
            // When solve() returns false the outer while loop discards everything and generates a
            // new full grid.
            boolean solvedSolution = puzzle.solve();

            if (solvedSolution) {
                // After a successful solve, the solver is reset and its candidates and moves are
                // recomputed before the givens are locked and the timer starts.
                puzzle.reset();
                puzzle.updateCandidates();
                puzzle.clearMoves();
                lockGivens(puzzle.givens);
                dialogShown = 1;
                startTime = System.currentTimeMillis();
                return;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint bg = new Paint();
        bg.setColor(Color.argb(200, 230, 230, 250));
        bg.setAlpha(100);
        canvas.drawRect(0, 0, getWidth(), getHeight(), bg);

        Paint border = new Paint();
        border.setColor(0xff000000);
        border.setStrokeWidth(2);

        Paint grid = new Paint();
        grid.setColor(0xffffffff);
        grid.setStrokeWidth(2);

        // White lines go first and the black lines at indexes 0, 3 and 6 are drawn after them, so
        // box borders cover the thin lines.
        for (int i = 0; i < 9; i++) {
            canvas.drawLine(0, i * cellHeight, getWidth(), i * cellHeight, grid);
            canvas.drawLine(i * cellWidth, 0, i * cellWidth, getHeight(), grid);
        }

        for (int i = 0; i < 9; i++) {
            if (i % 3 == 0) {
                canvas.drawLine(0, i * cellHeight, getWidth(), i * cellHeight, border);
                canvas.drawLine(i * cellWidth, 0, i * cellWidth, getHeight(), border);
            }
        }

        Paint entered = new Paint();
        entered.setColor(0xff0000ff);
        entered.setTextAlign(Paint.Align.CENTER);
        entered.setTextSize(cellHeight * 0.72f);
        entered.setAntiAlias(true);

        Paint conflict = new Paint();
        conflict.setColor(0xffff0000);
        conflict.setTextAlign(Paint.Align.CENTER);
        conflict.setTextSize(cellHeight * 0.72f);
        conflict.setAntiAlias(true);

        // Centres digits vertically: ascent is negative and descent positive, so with ascent -30
        // and descent 8, textY is cellHeight / 2 + 11.
        Paint.FontMetrics metrics = entered.getFontMetrics();
        float textX = cellWidth / 2f;
        float textY = cellHeight / 2f - (metrics.ascent + metrics.descent) / 2f;

        Paint text = new Paint();
        text.setColor(0xff000000);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(cellHeight * 0.72f);
        text.setAntiAlias(true);

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (cellStates[i][j] == 1) {
                    canvas.drawText(puzzle.getValueText(i, j), i * cellWidth + textX, j * cellHeight + textY, text);
                } else if (cellStates[i][j] == 2) {
                    canvas.drawText(puzzle.getValueText(i, j), i * cellWidth + textX, j * cellHeight + textY, conflict);
                } else if (cellStates[i][j] == 0) {
                    canvas.drawText(puzzle.getValueText(i, j), i * cellWidth + textX, j * cellHeight + textY, entered);
                }
            }
        }

        // The break leaves only the inner loop, but one differing cell is enough to set solved to
        // 0 for this draw.
        for (int p = 0; p < 9; p++) {
            for (int j = 0; j < 9; j++) {
                if (puzzle.board[p][j] != puzzle.spareGrid[p][j]) {
                    solved = 0;
                    break;
                }
            }
        }

        if (solved == 1) {
            // Puzzle has been solved, save time taken and change to victory mode
            elapsedMillis = System.currentTimeMillis() - startTime;
            // The dialog opens only when more than 10 seconds have passed in all.
            if ((elapsedMillis / 1000) > 10) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                View view = inflater.inflate(R.layout.iqmipeadyqmnarrativeduuiggahysynchk, null);
                TextView textView = view.findViewById(R.id.textview);
                // Builds the text from minutes (elapsedMillis / 60000) and seconds
                // (elapsedMillis / 1000 mod 60). At 125000 ms this gives 2 and 5.
                textView.setText(
                        "\n" + getContext().getString(R.string.wgxcCnyFyDvoysnDqBQRXUaRevolutiongtgPn) + (elapsedMillis/60000) + getContext().getString(R.string.zCZuFgweNGmrkLbEMsSCTWorVolatilityNOtTwhy) + ((elapsedMillis/1000)%60) + getContext().getString(R.string.aMSjKINPsJREjJacketDGkqQRLpATADBRimFW)
                );

                // The button listener is empty, so pressing the button only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                String title = getContext().getString(R.string.avvopLdhMalfKxPxhRSOLvMBkmLhmDc);
                builder.setTitle(title);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                String ok = getContext().getString(R.string.qwGalaxygkbjvrFwySoPOs);
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, ok, listener);
                // Marks every cell as black and locked so the finished board can no longer be
                // edited, then vibrates and shows the dialog only the first time.
                if (dialogShown == 1) {
                    // activity must be assigned before a solved board is drawn, since the vibrator
                    // comes from its system service.
                    Vibrator v = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(1000);
                    for (int i = 0; i < 9; i++) {
                        for (int j = 0; j < 9; j++) {
                            cellStates[i][j] = 1;
                            lockedCells[i][j] = 1;
                        }
                    }
                    // The redraw this schedules still finds the board solved, but dialogShown is 0
                    // by then, so no second dialog opens.
                    invalidate();
                    dialog.show();
                    dialogShown = 0;
                }
            }
        }

        // Restores the flag so the next draw starts its comparison from solved.
        solved = 1;
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Splits the view evenly, for example a 900-pixel width gives cells 100 pixels wide.
        cellWidth = w / 9f;
        cellHeight = h / 9f;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press selects a cell; moves and releases go to the default handling.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return super.onTouchEvent(event);
        // A touch at the right or bottom edge gives index 9, which is kept on the last cell.
        selectedColumn = Math.min((int)(event.getX() / cellWidth), 8);
        selectedRow = Math.min((int)(event.getY() / cellHeight), 8);

        // Candidates are read for the tapped cell before the lock check, and the keypad calls back
        // into setSelectedTile through this view.
        int[] available = puzzle.candidates[selectedColumn][selectedRow];
        if (lockedCells[selectedColumn][selectedRow] == 0 || lockedCells[selectedColumn][selectedRow] == 2) {
            KeypadDialog keypad = new KeypadDialog(getContext(), available, this, puzzle);
            keypad.show();
        }
        return true;
    }

    public void setSelectedTile(int val) {
        // Applies the move, recomputes candidates, then rebuilds locks and colours from the
        // givens, so any locks from an earlier win are cleared.
        puzzle.applyMove(selectedColumn, selectedRow, val);
        puzzle.updateCandidates();
        lockGivens(puzzle.givens);
        markGivens(puzzle.givens);
        // A cell turns red when its current value matches any entry in the solver's usedPerCell
        // list for that cell. Givens are included, so a given can also turn red.
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                for (int k = 0; k < puzzle.usedPerCell[i][j].length; k++) {
                    int dupValue = puzzle.usedPerCell[i][j][k];
                    if (puzzle.board[i][j] == dupValue) {
                        cellStates[i][j] = 2;
                        break;
                    }
                }
            }
        }
        // Redrawing makes onDraw run its solution check right after each move.
        invalidate();
    }
}
