// Declares library internals that merged app classes name in branches no job reaches (GUIDE,
// item 7). No behaviour.
package com.github.irshulx.Components;

import android.content.Context;
import android.widget.EditText;

public class CustomEditText extends EditText {
    public CustomEditText(Context context) {
        super(context);
    }
}
