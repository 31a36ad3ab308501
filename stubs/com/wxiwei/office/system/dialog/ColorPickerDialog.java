// Declares library internals that merged app classes name in branches no job reaches:
// the Office renderer's colour picker dialog. No behaviour.
package com.wxiwei.office.system.dialog;

import android.view.View;

public class ColorPickerDialog {
    public static void b(ColorPickerDialog dialog, View view) {
        throw new UnsupportedOperationException();
    }
}
