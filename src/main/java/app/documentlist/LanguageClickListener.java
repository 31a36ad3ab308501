/*
 * Click handler for one row of OptionListAdapter's first kind. It records the row as selected,
 * passes the row's ratio string to the language screen, and redraws the list so that the old and
 * new selected rows change their look.
 */
package app.documentlist;

import android.view.View;

import app.listeners.CodecHandler;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLanguage;
import com.jalnolin.docxviewer.documenteditor.Model.PageSizeOption;

public final class LanguageClickListener implements View.OnClickListener {
    public final PageSizeOption item;
    public final int position;
    public final OptionListAdapter owner;

    public LanguageClickListener(OptionListAdapter optionListAdapter, int i, PageSizeOption pageSizeOption) {
        this.owner = optionListAdapter;
        this.position = i;
        this.item = pageSizeOption;
    }

    @Override
    public final void onClick(View view) {
        OptionListAdapter optionListAdapter = this.owner;
        // The adapter's activity must be a CodecHandler whose target is an ActivityLanguage; any
        // other object throws ClassCastException.
        optionListAdapter.selectedIndex = this.position;
        String ratio = this.item.ratio;
        ((ActivityLanguage) ((CodecHandler) optionListAdapter.activity).target).selectedLanguage = ratio;
        optionListAdapter.notifyDataSetChanged();
    }
}
