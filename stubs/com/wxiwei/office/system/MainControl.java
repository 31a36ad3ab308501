// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text, csv, Word, Excel and PowerPoint files, finds text in it, and keeps
// the reader's recent and starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.system;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wxiwei.office.common.IOfficeToPicture;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.poi.extractor.ExtractorFactory;

/**
 * Opens one file for its frame and shows it as text, with the renderer's find control, which asks
 * the frame to open its find bar (action 536870912).
 */
public class MainControl {
    public final IMainFrame frame;
    private final FrameLayout view;
    private final TextView textView;
    private final Find find = new Find();
    private final SysKit sysKit = new SysKit();
    private String text = "";

    public MainControl(IMainFrame frame) {
        this.frame = frame;
        textView = new TextView(frame.getActivity());
        textView.setTextIsSelectable(true);
        ScrollView scroller = new ScrollView(frame.getActivity());
        scroller.addView(textView);
        view = new FrameLayout(frame.getActivity());
        view.setBackground(new ColorDrawable(Color.WHITE));
        view.addView(scroller);
        ImageView findControl = new ImageView(frame.getActivity());
        int size = (int) (48 * frame.getActivity().getResources().getDisplayMetrics().density);
        findControl.setImageResource(android.R.drawable.ic_menu_search);
        findControl.setBackground(new ColorDrawable(Color.LTGRAY));
        findControl.setContentDescription("Find");
        findControl.setOnClickListener(v -> frame.doActionEvent(536870912, null));
        view.addView(findControl, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void setOffictToPicture(IOfficeToPicture officeToPicture) {
    }

    public void setOpenFileListener(IOpenFileListener listener) {
    }

    /**
     * Reads the file (text and csv as they are; Word, Excel and PowerPoint files as their text,
     * through Apache POI), then tells the frame on the main thread that it is open.
     */
    public void openFile(String filePath) {
        String name = filePath.toLowerCase(Locale.ROOT);
        try {
            if (name.endsWith(".txt") || name.endsWith(".csv")) {
                text = new String(Files.readAllBytes(Paths.get(filePath)), StandardCharsets.UTF_8);
            } else {
                try (var extractor = ExtractorFactory.createExtractor(new File(filePath))) {
                    text = extractor.getText();
                }
            }
        } catch (Exception e) {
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
