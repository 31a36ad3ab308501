/*
 * Plain Dialog subclass that only passes its context to Dialog.
 */
package app.editor.options;

import android.app.Dialog;
import android.content.Context;

public final class AppDialog extends Dialog {

    public AppDialog(final Context context) {
        super(context);
    }
}
