/*
 * Backs two selectable option lists, chosen by kind. Kind 0 comes from the no-argument constructor
 * and shows PageSizeOption entries with an image, a title and selected or unselected styling; its
 * clicks go through LanguageClickListener, which moves selectedIndex and redraws. Kind 1 comes
 * from the three-argument constructor and shows ModelPdfPageSize entries as "title (desc)" rows
 * whose clicks go through ActionClickListener. On construction it also writes the initially
 * selected size into ActivitySelectPageSize. In both kinds, selectedIndex marks the single
 * highlighted row.
 */
package app.documentlist;

import bindings.ViewBindingHelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.play_billing.f0_2;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectPageSize;
import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;
import com.jalnolin.docxviewer.documenteditor.Model.PageSizeOption;

import app.listeners.ActionClickListener;
import app.listeners.ActionDispatcher;
import app.room.AnalyticsLogger;

import java.util.ArrayList;

public final class OptionListAdapter extends RecyclerView.Adapter {
    public final int kind;
    public ArrayList items;
    /**
     * Kind 0 expects a CodecHandler whose target is an ActivityLanguage, which
     * LanguageClickListener reads. Kind 1 stores the ActionDispatcher passed to its constructor.
     */
    public Object activity;
    /**
     * Only the row whose position equals this value is highlighted, so changing it and redrawing
     * moves the highlight.
     */
    public int selectedIndex;

    @Override
    public final int getItemCount() {
        // Kind 0 reads items without a null check, so items must be set before the list is shown;
        // kind 1 reports 0 rows for a null list.
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                ArrayList arrayList = this.items;
                return arrayList != null ? arrayList.size() : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                ColorItemHolder colorHolder = (ColorItemHolder) holder;
                // item.id is used directly as the image resource, and item.title as the row text.
                PageSizeOption item = (PageSizeOption) this.items.get(i);
                ((ImageView) colorHolder.binding.b).setImageResource(item.id);
                Wd binding = colorHolder.binding;
                ((TextView) binding.n).setText(item.title);
                // Both branches set the background and the marker image, so a recycled row never
                // keeps stale highlighting.
                if (this.selectedIndex == i) {
                    ((LinearLayout) binding.i).setBackgroundResource(2131230909);
                    ((ImageView) binding.c).setImageResource(2131231168);
                } else {
                    ((LinearLayout) binding.i).setBackgroundResource(2131230910);
                    ((ImageView) binding.c).setImageResource(2131231169);
                }
                // A fresh listener on each bind captures this position and this item.
                LanguageClickListener languageClickListener = new LanguageClickListener(this, i, item);
                colorHolder.itemView.setOnClickListener(languageClickListener);
                return;
            default:
                ContentViewHolder contentHolder = (ContentViewHolder) holder;
                ModelPdfPageSize modelPdfPageSize = (ModelPdfPageSize) this.items.get(i);
                // A null entry binds nothing, so the row keeps whatever text and styling it had
                // before.
                if (modelPdfPageSize != null) {
                    // The text shows the title with its description in brackets; for example, a
                    // title "A4" with desc "210 x 297 mm" shows "A4 (210 x 297 mm)".
                    AnalyticsLogger tabMessage = contentHolder.payload;
                    ((TextView) tabMessage.third).setText(modelPdfPageSize.getTitle() + " (" + modelPdfPageSize.getDesc() + ")");
                    // Selection is compared with the holder's adapter position, while the item was
                    // fetched at i; during a normal bind the two are equal.
                    if (this.selectedIndex == contentHolder.getAdapterPosition()) {
                        ((LinearLayout) tabMessage.second).setBackgroundResource(2131231314);
                        ((ImageView) tabMessage.first).setImageResource(2131231316);
                    } else {
                        ((LinearLayout) tabMessage.second).setBackgroundResource(2131231315);
                        ((ImageView) tabMessage.first).setImageResource(2131231317);
                    }
                    ((LinearLayout) tabMessage.second).setOnClickListener(new ActionClickListener(3, this, contentHolder, modelPdfPageSize));
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                View languageView = f0_2.c(viewGroup, 2131558553, viewGroup, false);
                // firstViewId names the first lookup in the final exception, while each later
                // lookup throws with its own ID inline. A null from any lookup means the layout
                // lacks that view.
                int firstViewId = 2131362239;
                ImageView imageView = (ImageView) ViewBindingHelper.findChildViewById(languageView, 2131362239);
                if (imageView != null) {
                    ImageView imageView2 = (ImageView) ViewBindingHelper.findChildViewById(languageView, 2131362240);
                    if (imageView2 != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findChildViewById(languageView, 2131362335);
                        if (linearLayout != null) {
                            TextView textView = (TextView) ViewBindingHelper.findChildViewById(languageView, 2131362783);
                            if (textView != null) {
                                LinearLayout linearLayout2 = (LinearLayout) languageView;
                                Wd binding = new Wd(linearLayout2, imageView, imageView2, linearLayout, textView, 5);
                                ColorItemHolder colorHolder = new ColorItemHolder(linearLayout2);
                                colorHolder.binding = binding;
                                return colorHolder;
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(languageView.getResources().getResourceName(2131362783)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(languageView.getResources().getResourceName(2131362335)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(languageView.getResources().getResourceName(2131362240)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(languageView.getResources().getResourceName(firstViewId)));
            default:
                // A kind 1 row needs an image, a clickable LinearLayout and a text view; if any is
                // missing, a NullPointerException carries that view's resource name.
                View pageSizeView = f0_2.c(viewGroup, 2131558554, viewGroup, false);
                int iconViewId = 2131362248;
                ImageView imageView3 = (ImageView) ViewBindingHelper.findChildViewById(pageSizeView, 2131362248);
                if (imageView3 != null) {
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindingHelper.findChildViewById(pageSizeView, 2131362343);
                    if (linearLayout3 != null) {
                        TextView textView2 = (TextView) ViewBindingHelper.findChildViewById(pageSizeView, 2131362796);
                        if (textView2 != null) {
                            // AnalyticsLogger carries the three child views, which the bind step
                            // reads back as its first (image), second (layout) and third (text)
                            // fields.
                            AnalyticsLogger tabMessage = new AnalyticsLogger((LinearLayout) pageSizeView, imageView3, linearLayout3, textView2);
                            ContentViewHolder contentHolder = new ContentViewHolder((LinearLayout) pageSizeView);
                            contentHolder.payload = tabMessage;
                            return contentHolder;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(pageSizeView.getResources().getResourceName(2131362796)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(pageSizeView.getResources().getResourceName(2131362343)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(pageSizeView.getResources().getResourceName(iconViewId)));
        }
    }

    public OptionListAdapter(ArrayList arrayList, int i, ActionDispatcher actionDispatcher) {
        this.kind = 1;
        this.items = arrayList;
        this.activity = actionDispatcher;
        this.selectedIndex = i;
        // i must be a valid index of arrayList, because the item is read at once and an
        // out-of-range index throws IndexOutOfBoundsException. actionDispatcher.target must be an
        // ActivitySelectPageSize, which receives that item as its pageSize before any row is
        // bound.
        ModelPdfPageSize modelPdfPageSize = (ModelPdfPageSize) arrayList.get(i);
        ((ActivitySelectPageSize) actionDispatcher.target).pageSize = modelPdfPageSize;
    }

    /**
     * Leaves items and activity unset and selectedIndex at 0, so the caller must assign items and
     * activity before the list is used.
     */
    public OptionListAdapter() {
        this.kind = 0;
    }
}
