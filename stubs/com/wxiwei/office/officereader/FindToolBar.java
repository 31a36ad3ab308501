// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text and csv files, finds text in it, and keeps the reader's recent and
// starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.officereader;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Button;
import android.widget.EditText;

import com.wxiwei.office.officereader.beans.AToolsbar;
import com.wxiwei.office.system.MainControl;

/** A query field with search, previous and next buttons, each handed to the frame as its action. */
public class FindToolBar extends AToolsbar {
    static final int FIND = 788529152;
    static final int BACKWARD = 788529153;
    static final int FORWARD = 788529154;

    private final Button backward;
    private final Button forward;

    public FindToolBar(Context context, MainControl control) {
        super(context);
        EditText query = new EditText(context);
        Button search = new Button(context);
        search.setText("Find");
        search.setOnClickListener(v -> control.frame.doActionEvent(FIND, query.getText().toString()));
        backward = new Button(context);
        backward.setText("<");
        backward.setOnClickListener(v -> control.frame.doActionEvent(BACKWARD, null));
        forward = new Button(context);
        forward.setText(">");
        forward.setOnClickListener(v -> control.frame.doActionEvent(FORWARD, null));
        addView(query, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(search);
        addView(backward);
        addView(forward);
    }

    /** Enables or disables the previous (BACKWARD) or next (FORWARD) button. */
    public void setEnabled(int actionID, boolean enabled) {
        if (actionID == BACKWARD) {
            backward.setEnabled(enabled);
        } else if (actionID == FORWARD) {
            forward.setEnabled(enabled);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
