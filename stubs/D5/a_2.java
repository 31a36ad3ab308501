// Working replacement for an alert dialog builder (merged under this name): b holds its
// parameters, k() builds the dialog from them.
package D5;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class a_2 {
    public Object b;
    private final Context context;

    public a_2(Context context, int theme) {
        this.context = context;
        i.e_2 params = new i.e_2();
        params.a = new ContextThemeWrapper(context, theme);
        b = params;
    }

    public Dialog k() {
        i.e_2 params = (i.e_2) b;
        return new AlertDialog.Builder(context).setTitle(params.d).setView(params.n)
                .setPositiveButton(params.g, params.h).setNegativeButton(params.i, params.j).create();
    }
}
