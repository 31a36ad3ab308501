/*
 * Binds a list of color resource ids to a row of swatches, each a card tinted with the resolved
 * color inside a layout that gets a marker background only when its position equals
 * selectedPosition. onCreateViewHolder inflates the row and checks that both child views exist.
 * onBindViewHolder tints the card, applies or clears the marker and attaches an ItemClickListener
 * carrying the row's position.
 */
package app.documentlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.binding.BindingHolder;
import bindings.ViewBindingHelper;
import app.callback.ColorCallback;
import app.listeners.LocaleAwareActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.wrapper.TaggedDelegate;

import com.jalnolin.docxviewer.documenteditor.R;

import java.util.ArrayList;

public final class ColorAdapter extends RecyclerView.Adapter {

    /**
     * Index into colors of the marked swatch; a value outside 0..size-1 marks no swatch.
     */
    public int selectedPosition;
    /**
     * Holds Integer color resource ids; each is resolved through context.getColor at bind time, so
     * an id missing from resources throws there.
     */
    public ArrayList colors;
    public LocaleAwareActivity context;
    public TaggedDelegate helper;
    public ColorCallback callback;
    public int count;

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;
        // The holder's current adapter position, not the bind argument, picks the color, the
        // marker and the position given to the click listener.
        int adapterPosition = viewHolder.getAdapterPosition();
        BindingHolder binding = viewHolder.binding;
        ((CardView) binding.firstView).setCardBackgroundColor(this.context.getColor(((Integer) this.colors.get(adapterPosition)).intValue()));
        // Only the selected color shows the marker background
        if (this.selectedPosition == adapterPosition) {
            ((RelativeLayout) binding.secondView).setBackgroundResource(2131230940);
        } else {
            ((RelativeLayout) binding.secondView).setBackgroundResource(0);
        }
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, adapterPosition, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.google.android.gms.internal.play_billing.f0_2.c(parent, 2131558541, parent, false);

        // missingId is advanced before each lookup so the exception names whichever view was
        // absent first.
        int missingId = R.id.cardview;
        CardView cardView = (CardView) ViewBindingHelper.findChildViewById(view, R.id.cardview);
        if (cardView != null) {
            missingId = R.id.view_selected;
            RelativeLayout viewSelected = (RelativeLayout) ViewBindingHelper.findChildViewById(view, R.id.view_selected);
            if (viewSelected != null) {
                BindingHolder binding = new BindingHolder((LinearLayout) view, cardView, viewSelected, 10);
                ColorViewHolder viewHolder = new ColorViewHolder((LinearLayout) view);
                viewHolder.binding = binding;
                return viewHolder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
