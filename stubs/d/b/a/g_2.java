// Stand-in for the app's alert dialog under its shrunk name: only the members SudokuBoardView
// calls, handing on to android.app.AlertDialog.
package d.b.a;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {
    public final AlertController u = new AlertController(this);

    protected g_2(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        /** Builds the dialog from the gathered title and view. */
        public g_2 a() {
            g_2 dialog = new g_2(context);
            dialog.setTitle(a.d);
            dialog.setView(a.n);
            return dialog;
        }
    }
}
