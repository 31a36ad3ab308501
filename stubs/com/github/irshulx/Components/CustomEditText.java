// Working replacement for the rich-text editor library's text field: an EditText, also inflated
// from layouts.
package com.github.irshulx.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
