// Working replacement for the rich-text editor library's editor view (com.github.irshulx.Editor):
// text blocks with bold, italic, colour, headings, quote and indent, lists, dividers and images,
// written back as HTML.
package com.github.irshulx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.irshulx.models.EditorControl;
import com.google.android.gms.internal.ads.Ql;

import editorcore.EditorControls;
import editorcore.EditorListener;
import editortypes.NodeType;
import extensions.DividerExtensions;
import extensions.ImageExtensions;
import extensions.MacroExtensions;
import extensions.TableExtensions;
import holders.ExtensionHolder;

/**
 * Keeps each block as a child view whose tag is its EditorControl. Styling goes to the focused
 * text field, or else to the last text block: bold and italic become spans on the selection, while
 * headings, quote and indent change the block's tag. getContentAsHTML writes the blocks in child
 * order, using one shared text colour for every text block.
 */
public class Editor extends EditorControls {
    public Ql b;
    public int textColor = Color.BLACK;
    private EditorListener editorListener;

    public Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new Ql();
        b.f = this;
        x2.l_2 text = new x2.l_2();
        text.c = this;
        inputExtensions = text;
        textExtensions = text;
        listItemExtensions = new x2.n_2();
        listItemExtensions.editor = this;
        ExtensionHolder holder = new ExtensionHolder();
        holder.context = context;
        holder.editorExtensions = text;
        tableExtensions = new TableExtensions();
        tableExtensions.editor = this;
        tableExtensions.holder = holder;
        holder.tableExtensions = tableExtensions;
        dividerExtensions = new DividerExtensions();
        dividerExtensions.editor = this;
        mediaExtensions = new ImageExtensions();
        mediaExtensions.editor = this;
        mediaExtensions.holder = holder;
        mediaExtensions.layoutId = 2131558487;
        macroExtensions = new MacroExtensions();
        macroExtensions.editor = this;
    }

    public EditorListener getEditorListener() {
        return editorListener;
    }

    public void setEditorListener(EditorListener listener) {
        editorListener = listener;
    }

    /** Where the next block goes: after the block being written, or at the end. */
    public int e() {
        View active = getActiveView();
        return active == null ? getChildCount() : indexOfChild(blockOf(active)) + 1;
    }

    /** The text field being written: the focused one, or else the last text block. */
    public View getActiveView() {
        View focus = findFocus();
        if (focus instanceof EditText) {
            return focus;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (nodeTypeOf(getChildAt(i)) == NodeType.INPUT) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public int getParentChildCount() {
        return getChildCount();
    }

    public void setEditorTextColor(String color) {
        textColor = Color.parseColor(color);
        for (int i = 0; i < getChildCount(); i++) {
            if (nodeTypeOf(getChildAt(i)) == NodeType.INPUT) {
                ((TextView) getChildAt(i)).setTextColor(textColor);
            }
        }
    }

    /** Applies a style: bold and italic to the selection, the others to the whole block. */
    public void j(z2.a_2 style) {
        View active = getActiveView();
        if (!(active instanceof EditText)) {
            return;
        }
        EditText text = (EditText) active;
        EditorControl control = (EditorControl) blockOf(text).getTag();
        switch (style) {
            case BOLD:
            case ITALIC:
                toggleStyle(text, style == z2.a_2.BOLD ? Typeface.BOLD : Typeface.ITALIC);
                return;
            case INDENT:
                control.indent++;
                break;
            case OUTDENT:
                control.indent = Math.max(0, control.indent - 1);
                break;
            default:
                // a heading or quote is switched off by pressing it again
                String tag = style.name().toLowerCase();
                control.tag = tag.equals(control.tag) ? "p" : tag;
                break;
        }
        if (control.type != NodeType.INPUT) {
            return;
        }
        int size = control.tag.equals("h1") ? 28 : control.tag.equals("h2") ? 24 : control.tag.equals("h3") ? 20 : 16;
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        text.setTypeface(null, control.tag.startsWith("h") ? Typeface.BOLD : Typeface.NORMAL);
        text.setBackgroundColor(control.tag.equals("blockquote") ? 0xFFE7F3FE : Color.TRANSPARENT);
        text.setPadding(control.indent * 48, text.getPaddingTop(), text.getPaddingRight(), text.getPaddingBottom());
    }

    /** Colours the selected text of the block being written, or all of it when nothing is selected. */
    public void colorSelection(int color) {
        View active = getActiveView();
        if (active instanceof EditText) {
            EditText text = (EditText) active;
            int[] range = selectionOf(text);
            text.getText().setSpan(new ForegroundColorSpan(color), range[0], range[1], Editable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    public String getContentAsHTML() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            View block = getChildAt(i);
            EditorControl control = (EditorControl) block.getTag();
            if (control.type == NodeType.INPUT) {
                html.append('<').append(control.tag).append(" style=\"color:").append(String.format("#%06X", textColor & 0xFFFFFF))
                        .append(";margin-left:").append(control.indent * 24).append("px\">").append(inlineHtml((TextView) block))
                        .append("</").append(control.tag).append('>');
            } else if (control.type == NodeType.hr) {
                html.append("<hr/>");
            } else if (control.type == NodeType.img) {
                html.append("<div data-tag=\"img\"><img src=\"").append(control.path).append("\"/><p class=\"editor-image-subtitle\">")
                        .append(inlineHtml((TextView) block.findViewById(2131362057))).append("</p></div>");
            } else if (control.type == NodeType.ul || control.type == NodeType.ol) {
                html.append('<').append(control.type).append('>');
                ViewGroup list = (ViewGroup) block;
                for (int row = 0; row < list.getChildCount(); row++) {
                    html.append("<li>").append(inlineHtml((TextView) list.getChildAt(row).findViewById(2131362837))).append("</li>");
                }
                html.append("</").append(control.type).append('>');
            }
        }
        return html.toString();
    }

    /** A field's text as HTML, without the paragraph that Html wraps it in. */
    private static String inlineHtml(TextView view) {
        String html = Html.toHtml(new android.text.SpannableString(view.getText()), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        return html.replaceAll("^\\s*<p[^>]*>", "").replaceAll("</p>\\s*$", "");
    }

    private View blockOf(View view) {
        while (view.getParent() != this) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int[] selectionOf(EditText text) {
        int start = Math.min(text.getSelectionStart(), text.getSelectionEnd());
        int end = Math.max(text.getSelectionStart(), text.getSelectionEnd());
        return start < 0 || start == end ? new int[]{0, text.length()} : new int[]{start, end};
    }

    private static void toggleStyle(EditText text, int style) {
        int[] range = selectionOf(text);
        boolean removed = false;
        for (StyleSpan span : text.getText().getSpans(range[0], range[1], StyleSpan.class)) {
            if (span.getStyle() == style) {
                text.getText().removeSpan(span);
                removed = true;
            }
        }
        if (!removed) {
            text.getText().setSpan(new StyleSpan(style), range[0], range[1], Editable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
