// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text and csv files, finds text in it, and keeps the reader's recent and
// starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.system;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wxiwei.office.common.IOfficeToPicture;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Opens one file for its frame and shows it; text and csv files show their text. */
public class MainControl {
    public final IMainFrame frame;
    private final ScrollView view;
    private final TextView textView;
    private final Find find = new Find();
    private final SysKit sysKit = new SysKit();
    private String text = "";

    public MainControl(IMainFrame frame) {
        this.frame = frame;
        textView = new TextView(frame.getActivity());
        textView.setTextIsSelectable(true);
        view = new ScrollView(frame.getActivity());
        view.setBackground(new ColorDrawable(Color.WHITE));
        view.addView(textView);
    }

    public void setOffictToPicture(IOfficeToPicture officeToPicture) {
    }

    public void setOpenFileListener(IOpenFileListener listener) {
    }

    /** Reads the file, then tells the frame on the main thread that it is open. */
    public void openFile(String filePath) {
        String name = filePath.toLowerCase(Locale.ROOT);
        try {
            text = name.endsWith(".txt") || name.endsWith(".csv")
                    ? new String(Files.readAllBytes(Paths.get(filePath)), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            text = "";
            frame.error(0);
        }
        textView.setText(text);
        new Handler(Looper.getMainLooper()).post(frame::openFileFinish);
    }

    public View getView() {
        return view;
    }

    public Find getFind() {
        return find;
    }

    public SysKit getSysKit() {
        return sysKit;
    }

    /** Files are read at once, so no reader is ever left running. */
    public IReader getReader() {
        return null;
    }

    /** The stand-in keeps no view states (full screen, zoom), so every query has no value. */
    public Object getActionValue(int actionID, Object obj) {
        return null;
    }

    /** Drawing and view actions have nothing to act on in the stand-in. */
    public void actionEvent(int actionID, Object obj) {
    }

    public void dispose() {
        textView.setText("");
    }

    /** Finds a query in the shown text, ignoring case, and marks the current match. */
    public class Find {
        private final List<Integer> matches = new ArrayList<>();
        private int current;
        private int length;

        public boolean find(String query) {
            matches.clear();
            String haystack = text.toLowerCase(Locale.ROOT);
            String needle = query.toLowerCase(Locale.ROOT);
            for (int i = haystack.indexOf(needle); i >= 0; i = haystack.indexOf(needle, i + 1)) {
                matches.add(i);
            }
            length = needle.length();
            current = 0;
            return mark();
        }

        public boolean findForward() {
            if (current + 1 >= matches.size()) {
                return false;
            }
            current++;
            return mark();
        }

        public boolean findBackward() {
            if (current <= 0 || matches.isEmpty()) {
                return false;
            }
            current--;
            return mark();
        }

        private boolean mark() {
            SpannableString marked = new SpannableString(text);
            if (!matches.isEmpty()) {
                int start = matches.get(current);
                marked.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(marked);
            return !matches.isEmpty();
        }
    }

    public static class SysKit {
        private final CalloutManager calloutManager = new CalloutManager();
        private final ErrorKit errorKit = new ErrorKit();

        public CalloutManager getCalloutManager() {
            return calloutManager;
        }

        public ErrorKit getErrorKit() {
            return errorKit;
        }
    }

    /** Annotation drawing; the stand-in's view takes no drawing. */
    public static class CalloutManager {
        public void setDrawingMode(int mode) {
        }
    }

    public static class ErrorKit {
        public void writerLog(Throwable e) {
            Log.w("MainControl", e);
        }
    }
}
