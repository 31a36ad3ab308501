/*
 * Applies a filtered conversion list to ActivityConvertToPDF, reaching the activity through the
 * ConvertListObserver that created this runnable. Mode 0 installs the list in the adapter. Any
 * other mode shows or hides the content view and the banner ad depending on whether the list is
 * empty.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityConvertToPDF;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import app.convert.ui.ConvertAdapter;

import java.util.ArrayList;

public final class ConvertListUpdater implements Runnable {
    public final int mode;
    public final ArrayList items;
    public final ConvertListObserver owner;

    public ConvertListUpdater(ConvertListObserver y, ArrayList arrayList, int ii) {
        this.mode = ii;
        this.owner = y;
        this.items = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                adaptorupdate();
                return;
            default:
                anyConvertData();
        }
    }

    private void adaptorupdate() {
        ConvertAdapter convertAdapter = ((ActivityConvertToPDF) this.owner.owner).adapter;
        // The adapter keeps this same list object, not a copy, and the full-data notify rebinds
        // every row.
        convertAdapter.specs = this.items;
        convertAdapter.notifyDataSetChanged();
    }

    private void anyConvertData() {
        ActivityConvertToPDF activity = (ActivityConvertToPDF) this.owner.owner;
        // A non-empty list shows a banner ad in the container view and hides contentView; an empty
        // list makes contentView visible.
        if (!this.items.isEmpty()) {
            MyApplication.getInstance().showBannerAd(activity, (ViewGroup) activity.findViewById(2131362134));
            ((LinearLayout) activity.binding.contentView).setVisibility(View.GONE);
            return;
        }
        ((LinearLayout) activity.binding.contentView).setVisibility(View.VISIBLE);
    }
}
