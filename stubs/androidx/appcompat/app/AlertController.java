// Stand-in for the alert controller that the app's shrunk alert dialog (d.b.a.g_2) carries:
// only the members SudokuBoardView calls, handing on to android.app.AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;

public class AlertController {
    /** What a builder gathers before the dialog is made: the title and the content view. */
    public static class AlertParams {
        public CharSequence d;
        public View n;
    }

    private final AlertDialog dialog;

    public AlertController(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /** Sets the button {@code which} with its text and listener. */
    public void e(int which, CharSequence text, DialogInterface.OnClickListener listener, Message message, Drawable icon) {
        dialog.setButton(which, text, listener);
    }
}
