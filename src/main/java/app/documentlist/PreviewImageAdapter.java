/*
 * Shows one thumbnail per entry of images, each loaded by Glide from the BufferedImage's original
 * bitmap. When the thumbnail's layout parameters come from a ConstraintLayout, its dimension ratio
 * is set from viewRatio so every preview keeps the chosen page shape. Both fields are assigned
 * from outside, and a null images list shows no rows.
 */
package app.documentlist;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.util.ArrayList;


public final class PreviewImageAdapter extends RecyclerView.Adapter {
    public ArrayList images;
    public ModelPdfPageSize viewRatio;

    @Override
    public final int getItemCount() {
        if (this.images != null) {
            return this.images.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder holder2 = (ThumbnailViewHolder) holder;
        ImageView view = holder2.thumbnail;
        // Any failure while binding, such as a null viewRatio or an entry that is not a
        // BufferedImage, is printed and the row is left as it was.
        try {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The ratio is applied only when the parameters are ConstraintLayout's. Otherwise the
            // thumbnail keeps its layout size.
            if (lp instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams cl = (ConstraintLayout.LayoutParams) lp;
                cl.dimensionRatio = viewRatio.getDimenRatio();
                view.requestLayout();
            }
            // The entry is read at getAdapterPosition, the holder's current position, rather than
            // at the position argument.
            Glide.with(MyApplication.getInstance())
                    .load(((BufferedImagesHelper.BufferedImage) images.get(holder2.getAdapterPosition())).getOriginalImage())
                    .into(view);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = com.google.android.gms.internal.play_billing.f0_2.c(parent, 2131558547, parent, false);
        ThumbnailViewHolder holder = new ThumbnailViewHolder(view);
        holder.thumbnail = (ImageView) view.findViewById(2131362198);
        return holder;
    }
}
