/*
 * Feeds a RecyclerView in one of two modes chosen by kind at construction. Kind 0 shows
 * KeyValuePair entries as text, draws each in a typeface loaded from the asset path in its value,
 * and marks the row at selectedIndex. Kind 1 shows ModelDocument rows, with an icon and card
 * colour picked by file extension. It treats null entries as ad slots, into whose container a
 * native ad is loaded. The constructor sets neither items nor activity, so both must be assigned
 * before the list is attached; getItemCount reads items directly.
 */
package app.documentlist;

import helpers.LayoutHelper;
import bindings.ViewBindingHelper;
import app.widgets.TextItemBinding;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LocaleAwareActivity;
import app.listeners.MultiActionListener;

import com.google.android.gms.internal.play_billing.f0_2;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCreateWatermark;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectDocument;
import com.jalnolin.docxviewer.documenteditor.Model.KeyValuePair;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ItemListAdapter extends RecyclerView.Adapter {
    /**
     * In kind 0 this is the position drawn as selected. In kind 1 it holds the highest ad-slot
     * position that has already had an ad requested, starting from 0.
     */
    public int selectedIndex;
    public final int kind;
    public ArrayList items;
    /**
     * Cast to ActivityCreateWatermark in kind 0 and to ActivitySelectDocument in kind 1; a
     * mismatch throws ClassCastException when a row is bound.
     */
    public LocaleAwareActivity activity;
    public Object tag;

    public ItemListAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final int getItemCount() {
        // Both kinds return the size of items, so a null items list throws NullPointerException.
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Kind 1 yields 0 for a document row and 1 for an ad slot; onCreateViewHolder uses these
        // values to choose the holder type.
        switch (this.kind) {
            case 1:
                // A null entry marks an ad slot
                if (this.items.get(i) == null) {
                    return 1;
                }
                return 0;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                SimpleHolder viewHolder = (SimpleHolder) holder;
                // The row is read at the holder's current adapter position rather than at i, and
                // the click listener captures that same position.
                int adapterPosition = viewHolder.getAdapterPosition();
                TextItemBinding binding = viewHolder.binding;
                TextView textView = (TextView) binding.textView;
                ArrayList arrayList = this.items;
                textView.setText(((KeyValuePair) arrayList.get(adapterPosition)).key);
                AssetManager assets = ((ActivityCreateWatermark) this.activity).getAssets();
                // The pair's value is used as an asset path, and the typeface is loaded again on
                // every bind.
                Typeface createFromAsset = Typeface.createFromAsset(assets, ((KeyValuePair) arrayList.get(adapterPosition)).value);
                TextView textView2 = (TextView) binding.textView;
                textView2.setTypeface(createFromAsset);
                // Every bind sets one of the two backgrounds, so a recycled view never keeps the
                // look of a previously selected row.
                if (this.selectedIndex == adapterPosition) {
                    textView2.setBackgroundResource(2131231498);
                } else {
                    textView2.setBackgroundResource(2131231499);
                }
                // A new listener is built on each bind and carries this row's position.
                ItemClickListener itemClickListener = new ItemClickListener(this, adapterPosition, 1);
                viewHolder.itemView.setOnClickListener(itemClickListener);
                return;
            default:
                int itemViewType = getItemViewType(i);
                ActivitySelectDocument activitySelectDocument = (ActivitySelectDocument) this.activity;
                // Type 0 is a document row; any other type falls through to the ad-slot path
                // below.
                if (itemViewType == 0) {
                    NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                    ModelDocument modelDocument = (ModelDocument) this.items.get(i);
                    // The extension tests run in order, and the first match chooses the icon and
                    // card colour. A file matching none of them keeps whatever icon and colour the
                    // recycled view last showed.
                    if (f0_2.t(modelDocument, ".doc") || f0_2.t(modelDocument, ".docx")) {
                        ((ImageView) nativeAdViewHolder.nativeAd.icon).setImageResource(2131231041);
                        ((CardView) nativeAdViewHolder.nativeAd.card).setCardBackgroundColor(activitySelectDocument.getColor(2131099733));
                    } else if (f0_2.t(modelDocument, ".pdf")) {
                        ((ImageView) nativeAdViewHolder.nativeAd.icon).setImageResource(2131231038);
                        ((CardView) nativeAdViewHolder.nativeAd.card).setCardBackgroundColor(activitySelectDocument.getColor(2131099727));
                    } else if (f0_2.t(modelDocument, ".xlsx") || f0_2.t(modelDocument, ".xls")) {
                        ((ImageView) nativeAdViewHolder.nativeAd.icon).setImageResource(2131231036);
                        ((CardView) nativeAdViewHolder.nativeAd.card).setCardBackgroundColor(activitySelectDocument.getColor(2131099725));
                    } else if (f0_2.t(modelDocument, ".ppt") || f0_2.t(modelDocument, ".pptx")) {
                        ((ImageView) nativeAdViewHolder.nativeAd.icon).setImageResource(2131231039);
                        ((CardView) nativeAdViewHolder.nativeAd.card).setCardBackgroundColor(activitySelectDocument.getColor(2131099729));
                    } else if (f0_2.t(modelDocument, ".csv")) {
                        ((ImageView) nativeAdViewHolder.nativeAd.icon).setImageResource(2131231035);
                        ((CardView) nativeAdViewHolder.nativeAd.card).setCardBackgroundColor(activitySelectDocument.getColor(2131099723));
                    } else if (f0_2.t(modelDocument, ".txt")) {
                        ((ImageView) nativeAdViewHolder.nativeAd.icon).setImageResource(2131231040);
                        ((CardView) nativeAdViewHolder.nativeAd.card).setCardBackgroundColor(activitySelectDocument.getColor(2131099731));
                    }
                    ((TextView) nativeAdViewHolder.nativeAd.nameText).setText(modelDocument.getName());
                    // The date is formatted as a two-digit day, a short English month and a
                    // four-digit year through Locale.US, whatever the device language. Any
                    // exception is ignored and leaves the date view unchanged.
                    try {
                        ((TextView) nativeAdViewHolder.nativeAd.dateText).setText(new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(modelDocument.getDate())));
                    } catch (Exception unused) {
                    }
                    ((TextView) nativeAdViewHolder.nativeAd.sizeText).setText(AppUtils.formatFileSize(modelDocument.getSize()));
                    // The listener receives this adapter and the row's document, so the click can
                    // act on that file.
                    MultiActionListener clickListener = new MultiActionListener(10, this, modelDocument);
                    nativeAdViewHolder.itemView.setOnClickListener(clickListener);
                    return;
                }
                AdContainerViewHolder adContainerViewHolder = (AdContainerViewHolder) holder;
                // An ad is requested only for a slot beyond the last one that got an ad. For
                // example, with slots at 5 and 10, binding 10 records 10, and rebinding 5
                // afterwards requests nothing.
                if (i > this.selectedIndex) {
                    MyApplication.getInstance().showNativeAdInLayout(activitySelectDocument, adContainerViewHolder.adContainer);
                    this.selectedIndex = i;
                    return;
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 has one view type. Its row root must be a LinearLayout containing the
                // text view; otherwise a NullPointerException names the missing ID.
                View fontView = f0_2.c(viewGroup, 2131558551, viewGroup, false);
                TextView textView = (TextView) ViewBindingHelper.findChildViewById(fontView, 2131362778);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) fontView;
                    TextItemBinding binding = new TextItemBinding(linearLayout, textView);
                    SimpleHolder simpleHolder = new SimpleHolder(linearLayout);
                    simpleHolder.binding = binding;
                    return simpleHolder;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(fontView.getResources().getResourceName(2131362778)));
            default:
                // View type 1 builds an ad-slot holder; every other type builds a document row.
                if (i != 1) {
                    View view = f0_2.c(viewGroup, 2131558557, viewGroup, false);
                    // missingId is advanced before each lookup, so if a lookup returns null the
                    // exception names exactly that view.
                    int missingId = 2131362041;
                    CardView cardView = (CardView) ViewBindingHelper.findChildViewById(view, 2131362041);
                    if (cardView != null) {
                        missingId = 2131362237;
                        ImageView imageView = (ImageView) ViewBindingHelper.findChildViewById(view, 2131362237);
                        if (imageView != null) {
                            missingId = 2131362762;
                            TextView textView2 = (TextView) ViewBindingHelper.findChildViewById(view, 2131362762);
                            if (textView2 != null) {
                                missingId = 2131362767;
                                TextView textView3 = (TextView) ViewBindingHelper.findChildViewById(view, 2131362767);
                                if (textView3 != null) {
                                    missingId = 2131362816;
                                    TextView textView4 = (TextView) ViewBindingHelper.findChildViewById(view, 2131362816);
                                    if (textView4 != null) {
                                        LinearLayout layout = (LinearLayout) view;
                                        // The bind step later reads this helper's icon, card and
                                        // three text fields.
                                        LayoutHelper documentBinding = new LayoutHelper(layout, cardView, imageView, textView2, textView3, textView4, 7);
                                        NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(layout);
                                        nativeAdViewHolder.nativeAd = documentBinding;
                                        return nativeAdViewHolder;
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                AdContainerViewHolder adContainerViewHolder = new AdContainerViewHolder(f0_2.c(viewGroup, 2131558649, viewGroup, false));
                // The FrameLayout found here is where binding places the native ad.
                adContainerViewHolder.adContainer = (FrameLayout) adContainerViewHolder.itemView.findViewById(2131362137);
                return adContainerViewHolder;
        }
    }

}
