/*
 * Supplies one row per entry of Filters.getFilterList(), each showing the filter name, a marker
 * view shown only for pro filters, a thumbnail, and a highlight when the row's position equals
 * selectedPosition. The constructor first shrinks a large source bitmap, and the public bitmap
 * field keeps whichever version results. onCreateViewHolder caches four child views on a
 * DocumentItemHolder, and onBindViewHolder fills them. For each row it either loads the filter's
 * stored bitmap or starts a ThumbnailTask, and for the selected row it also starts a ProcessTask.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.classify.ThumbnailTask;
import app.listeners.ImagePickResultHandler;
import app.ui2.ProcessTask;
import com.bumptech.glide.Glide;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageFilter;
import com.jalnolin.docxviewer.documenteditor.EditImage.Filters;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilter;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Source image after the constructor's optional downsampling; it is the original parameter
     * when no scaling was needed or a scaling step threw.
     */
    public final Bitmap bitmap;
    public final ImagePickResultHandler imagePickResultHandler;
    public final ActivityImageFilter activityFilter;
    /**
     * Index of the highlighted row; -1 matches no list index, so no row is highlighted or
     * processed until another value is set here.
     */
    public int selectedPosition = -1;
    /**
     * Filled once when the adapter is created; its size is the row count, and each entry is cast
     * to ModelFilter during binding.
     */
    public final List filterList = Filters.getFilterList();

    public FilterAdapter(ActivityImageFilter activityImageFilter, Bitmap bitmap, ImagePickResultHandler imagePickResultHandler) {
        this.activityFilter = activityImageFilter;
        // Large previews are scaled down and recompressed before filters are rendered on them.
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Both sides scale by 0.4 when either one exceeds 500: 1200x800 becomes 480x320 and
            // 600x300 becomes 240x120, while 500x500 is left as is.
            if (width > 500 || height > 500) {
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (width * 0.4f), (int) (height * 0.4f), true);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The JPEG round trip at quality 60 replaces the scaled bitmap with one decoded
                // from the compressed bytes, so the stored preview also carries JPEG compression.
                createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
            }
        } catch (Exception unused) {
        }
        // This assignment sits after the try, so if any scaling step throws, the original bitmap
        // is kept.
        this.bitmap = bitmap;
        this.imagePickResultHandler = imagePickResultHandler;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the filter list that was fixed at construction.
        return this.filterList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        DocumentItemHolder viewHolder = (DocumentItemHolder) itemViewHolder;
        try {
            boolean isProFilter;
            // The position is read from the holder rather than from the i argument. It is used for
            // the list lookup, the click listener and the selection check alike.
            int holderPosition = viewHolder.getAdapterPosition();
            TextView dateView = viewHolder.dateView;
            // Each nested catch only prints the stack trace, so an exception at any step skips the
            // remaining steps for this row while other rows still bind.
            try {
                ModelFilter filter = (ModelFilter) this.filterList.get(holderPosition);
                dateView.setText(filter.getFilterName());
                isProFilter = filter.isProFilter();
                try {
                    View moreButton = viewHolder.moreButton;
                    try {
                        // Visibility 0 shows the marker and 8 removes it from the layout, so only
                        // pro filters display it.
                        if (isProFilter) {
                            moreButton.setVisibility(0);
                        } else {
                            moreButton.setVisibility(8);
                        }
                        try {
                            // A filter that already has a bitmap is shown through Glide; otherwise
                            // ThumbnailTask is started with this adapter, filter and holder.
                            if (filter.getBitmap() != null) {
                                Glide.with(MyApplication.getInstance()).load(filter.getBitmap()).into(viewHolder.iconView);
                            } else {
                                ThumbnailTask filterProcessTask = new ThumbnailTask(this, filter, viewHolder, 1);
                                filterProcessTask.execute(new Void[0]);
                            }
                            // Only the row at selectedPosition starts a ProcessTask, and it does
                            // so on every bind of that row, for example when the row is scrolled
                            // back into view.
                            if (this.selectedPosition == holderPosition) {
                                ProcessTask processTask = new ProcessTask(this, filter);
                                processTask.execute(new Void[0]);
                            }
                            // The listener captures the filter and the position read at bind time.
                            viewHolder.itemView.setOnClickListener(new FilterClickListener(this, filter, holderPosition));
                            int i_5 = this.selectedPosition;
                            Context context = this.activityFilter;
                            CardView cardView = viewHolder.cardView;
                            try {
                                // The selected row uses one color resource for both its text and
                                // its card background, while other rows use two different
                                // resources.
                                if (i_5 == holderPosition) {
                                    dateView.setTextColor(context.getColor(2131100510));
                                    cardView.setCardBackgroundColor(context.getColor(2131100510));
                                } else {
                                    dateView.setTextColor(context.getColor(2131100514));
                                    cardView.setCardBackgroundColor(context.getColor(2131099682));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The holder's four fields are filled right after construction, and onBindViewHolder reads
        // all of them from the holder.
        DocumentItemHolder holder = new DocumentItemHolder(com.google.android.gms.internal.play_billing.f0_2.c(parent, 2131558546, parent, false));
        holder.dateView = holder.itemView.findViewById(2131362776);
        holder.iconView = (ImageView) holder.itemView.findViewById(2131362215);
        holder.cardView = (CardView) holder.itemView.findViewById(2131362039);
        holder.moreButton = holder.itemView.findViewById(2131362200);
        return holder;
    }
}
