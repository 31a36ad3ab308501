/*
 * Feeds a RecyclerView with document rows and, when grouped, ad slots. Each null entry in items is
 * bound as an ad slot (view type 1) and every other entry as a ModelDocument row (view type 0).
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it and wires three
 * DocumentClickListener instances per row. setItems swaps the list and rebinds all rows.
 * DocumentClickListener reads this adapter's activity, mode, callback and items, so those fields
 * are state shared between the two classes; ad requests are throttled through lastAdPosition.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewBindingHelper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.play_billing.f0_2;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.jalnolin.docxviewer.documenteditor.Utils.DocDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import holders.InputHolder;


public final class DocumentAdapter extends RecyclerView.Adapter {

    public final FragmentActivity activity;
    /**
     * When true, items is whatever AppUtils.padListWithNulls returns rather than the given list
     * itself; this holds both here and in setItems.
     */
    public final boolean grouped;
    public final DocumentListCallback callback;
    /**
     * Read by DocumentClickListener: mode 2 shows the remove row in the options sheet, mode 3
     * drops an item after its favorite toggle, and mode 4 hides the keyboard before opening a
     * document.
     */
    public final int mode;

    /**
     * In ungrouped mode this is the same object as items until setItems replaces items, so
     * removals made through items also change it.
     */
    public final ArrayList originalItems;
    /**
     * The list actually shown; getItemCount and getItemViewType read it, and DocumentClickListener
     * may remove from it.
     */
    public ArrayList items;

    /**
     * The highest position whose ad has been requested, with -1 meaning none yet. setItems
     * resets it.
     */
    public int lastAdPosition = -1;

    /**
     * Keeps the caller's list as originalItems even in grouped mode, where items is built from it
     * instead of being it.
     */
    public DocumentAdapter(FragmentActivity activity, ArrayList documents, boolean grouped, int mode, DocumentListCallback callback) {
        this.activity = activity;
        this.mode = mode;
        this.grouped = grouped;
        new DocDatabaseHelper(activity);
        this.callback = callback;
        this.originalItems = documents;
        if (grouped) {
            this.items = AppUtils.padListWithNulls(documents);
        } else {
            this.items = documents;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Null entries are ad slots
    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position) == null
                ? 1
                : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on RecyclerView handing over a holder that onCreateViewHolder built
        // for this same view type.
        int viewType = getItemViewType(position);
        FragmentActivity activity = this.activity;
        if (viewType == 0) {
            DocumentViewHolder holderItem = (DocumentViewHolder) holder;
            ModelDocument document = (ModelDocument) items.get(position);
            // The checks run in order, and the first match sets both the icon and the card color.
            // If none matches, neither is set, so a recycled holder keeps the icon and color from
            // its previous document.
            if (f0_2.t(document, ".doc") || f0_2.t(document, ".docx")) {
                ((ImageView) holderItem.binding.iconView).setImageResource(2131231041);
                ((CardView) holderItem.binding.cardView).setCardBackgroundColor(activity.getColor(2131099733));
            } else if (f0_2.t(document, ".pdf")) {
                ((ImageView) holderItem.binding.iconView).setImageResource(2131231038);
                ((CardView) holderItem.binding.cardView).setCardBackgroundColor(activity.getColor(2131099727));
            } else if (f0_2.t(document, ".xlsx") || f0_2.t(document, ".xls")) {
                ((ImageView) holderItem.binding.iconView).setImageResource(2131231036);
                ((CardView) holderItem.binding.cardView).setCardBackgroundColor(activity.getColor(2131099725));
            } else if (f0_2.t(document, ".ppt") || f0_2.t(document, ".pptx")) {
                ((ImageView) holderItem.binding.iconView).setImageResource(2131231039);
                ((CardView) holderItem.binding.cardView).setCardBackgroundColor(activity.getColor(2131099729));
            } else if (f0_2.t(document, ".csv")) {
                ((ImageView) holderItem.binding.iconView).setImageResource(2131231035);
                ((CardView) holderItem.binding.cardView).setCardBackgroundColor(activity.getColor(2131099723));
            } else if (f0_2.t(document, ".txt")) {
                ((ImageView) holderItem.binding.iconView).setImageResource(2131231040);
                ((CardView) holderItem.binding.cardView).setCardBackgroundColor(activity.getColor(2131099731));
            }
            ((TextView) holderItem.binding.nameView).setText(document.getName());
            // Any exception while formatting is swallowed, leaving the date view with its previous
            // text. Locale.US keeps month abbreviations in English whatever the device locale is.
            try {
                long itemDate = document.getDate();
                Date date2 = new Date(itemDate);
                SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                String formattedDate = df.format(date2);
                ((TextView) holderItem.binding.dateView).setText(formattedDate);
            } catch (Exception ignore) {
            }

            String d22 = AppUtils.formatFileSize(document.getSize());
            ((TextView) holderItem.binding.sizeView).setText(d22);

            // A document counts as a favorite when the value AppUtils.getFavorite returns for its
            // path equals that path; DocumentClickListener uses the same test when toggling.
            String d3 = AppUtils.getFavorite(this.activity, document.getPath());
            if (d3.equals(document.getPath())) {
                ((ImageView) holderItem.binding.favoriteButton).setImageResource(2131231167);
            } else {
                ((ImageView) holderItem.binding.favoriteButton).setImageResource(2131231182);
            }

            ((ImageView) holderItem.binding.favoriteButton).setOnClickListener(new DocumentClickListener(this, document, 0));
            ((ImageView) holderItem.binding.moreButton).setOnClickListener(new DocumentClickListener(this, document, 1));
            // Code 2 falls to the default branch of DocumentClickListener.onClick, which records
            // the document as recent and opens it; codes 0 and 1 above toggle the favorite and
            // open the options sheet.
            DocumentClickListener documentOnClickListener = new DocumentClickListener(this, document, 2);
            holderItem.itemView.setOnClickListener(documentOnClickListener);

        } else {
            AdViewHolder2 holder2 = (AdViewHolder2) holder;
            // Load each ad slot only once, on first reach
            if (position > lastAdPosition) {
                // Example: with ad slots at 3 and 8, binding 3 sets lastAdPosition to 3 and
                // binding 8 sets it to 8. Scrolling back to 3 then requests nothing, and the
                // container keeps its current content.
                MyApplication.getInstance().showNativeAdInLayout(this.activity, holder2.adContainer);
                lastAdPosition = position;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the ad row; its container is looked up once here so that binds do not search
        // the view tree.
        if (viewType == 1) {
            View view = f0_2.c(parent, 2131558649, parent, false);
            AdViewHolder2 holder = new AdViewHolder2(view);
            holder.adContainer = (FrameLayout) view.findViewById(2131362137);
            return holder;
        }
        View b3 = f0_2.c(parent, 2131558542, parent, false);
        // i3 always holds the ID currently being looked up. When a lookup returns null, the nested
        // checks fall through and the exception names exactly that view.
        int i3 = 2131362041;
        CardView cardView = (CardView) ViewBindingHelper.findChildViewById(b3, 2131362041);
        if (cardView != null) {
            i3 = 2131362231;
            ImageView imageView = (ImageView) ViewBindingHelper.findChildViewById(b3, 2131362231);
            if (imageView != null) {
                i3 = 2131362237;
                ImageView imageView2 = (ImageView) ViewBindingHelper.findChildViewById(b3, 2131362237);
                if (imageView2 != null) {
                    i3 = 2131362243;
                    ImageView imageView3 = (ImageView) ViewBindingHelper.findChildViewById(b3, 2131362243);
                    if (imageView3 != null) {
                        i3 = 2131362762;
                        TextView dateView = (TextView) ViewBindingHelper.findChildViewById(b3, 2131362762);
                        if (dateView != null) {
                            i3 = 2131362767;
                            TextView nameView = (TextView) ViewBindingHelper.findChildViewById(b3, 2131362767);
                            if (nameView != null) {
                                i3 = 2131362816;
                                TextView sizeView = (TextView) ViewBindingHelper.findChildViewById(b3, 2131362816);
                                if (sizeView != null) {
                                    // The inflated root becomes the holder's itemView and must be
                                    // a LinearLayout, or this cast fails.
                                    LinearLayout root = (LinearLayout) b3;
                                    InputHolder binding = new InputHolder(0);
                                    binding.cardView = cardView;
                                    binding.favoriteButton = imageView;
                                    binding.iconView = imageView2;
                                    binding.moreButton = imageView3;
                                    binding.dateView = dateView;
                                    binding.nameView = nameView;
                                    binding.sizeView = sizeView;

                                    DocumentViewHolder holder2 = new DocumentViewHolder(root);
                                    holder2.binding = binding;
                                    return holder2;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the seven lookups returned null; getResourceName turns the ID in
        // i3 into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(b3.getResources().getResourceName(i3)));
    }

    /**
     * Use this rather than assigning items directly: it repeats the grouped padding the
     * constructor applies and rebinds every row.
     */
    public final void setItems(ArrayList list) {
        if (grouped) {
            this.items = AppUtils.padListWithNulls(list);
        } else {
            this.items = list;
        }
        // Without this reset, ad slots in the new list at or below the old highest position would
        // never get a request.
        lastAdPosition = -1;
        notifyDataSetChanged();
    }


}
