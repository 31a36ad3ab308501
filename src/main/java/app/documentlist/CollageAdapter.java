/*
 * Shows the collage's pages in a list. Each row is an empty full-width frame, and binding moves
 * the page view that the activity's collage helper returns for that position into it.
 */
package app.documentlist;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCollage;

/** The collage's pages: each row shows one page that the collage state builds (and caches). */
public final class CollageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ActivityCollage activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, so each frame
        // sizes to its page.
        frame.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlexboxLayout page = activity.collageHelper.buildPageView(position, false);
        // A page view can still be attached to an earlier frame, and a view may have only one
        // parent, so addView would throw without this step.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        ((FrameLayout) holder.itemView).removeAllViews();
        ((FrameLayout) holder.itemView).addView(page);
    }

    @Override
    public int getItemCount() {
        // The row count follows the helper's pages list.
        return activity.collageHelper.pages.size();
    }
}
