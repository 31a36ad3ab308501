/*
 * Holds view references for two layouts: bind looks up the back button and name view under a
 * toolbar root and marks the result kind 0, while the constructor stores image, number and
 * unchecked views with whatever kind the caller passes.
 */
package widgets;

import android.view.View;

import com.jalnolin.docxviewer.documenteditor.R;

/**
 * Binding of the PDF screens' toolbar (bind: back and file name), and of a numbered option row
 * (kind 6).
 */
public final class ServerConfig {
    /**
     * Fields the chosen path does not fill stay null, and callers cast these Object fields to the
     * view types they need.
     */
    public final int kind;
    public Object root;
    public Object backButton;
    public Object titleView;
    public Object imageView;
    public Object numberView;
    public Object uncheckedView;

    public ServerConfig(Object root, Object imageView, Object numberView, Object uncheckedView, int kind) {
        this.kind = kind;
        this.root = root;
        this.imageView = imageView;
        this.numberView = numberView;
        this.uncheckedView = uncheckedView;
    }

    public static ServerConfig bind(View view) {
        ServerConfig toolbar = new ServerConfig(view, null, null, null, 0);
        toolbar.backButton = view.findViewById(R.id.back_button);
        toolbar.titleView = view.findViewById(R.id.name_view);
        return toolbar;
    }
}
