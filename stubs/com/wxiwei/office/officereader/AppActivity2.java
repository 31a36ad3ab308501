// Declares library internals that merged app classes name in branches no job reaches:
// a screen of the Office renderer. No behaviour.
package com.wxiwei.office.officereader;

import android.view.View;

public class AppActivity2 {
    public static void g(AppActivity2 activity, View view) {
        throw new UnsupportedOperationException();
    }
}
