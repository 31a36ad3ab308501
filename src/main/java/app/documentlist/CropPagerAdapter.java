/*
 * Supplies one crop page per image in the shared BufferedImagesHelper list to a ViewPager. Each
 * page shows the image's edited bitmap when one exists, else its modified image, plus a
 * current-of-total label. A PageDrawListener attached to each image view receives this adapter,
 * the page index and the page's frame, so later work such as PolygonUpdateTask can add overlays to
 * that frame. The activity field must be set before pages are instantiated, since both inflation
 * and Glide use it.
 */
package app.documentlist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.crop.PageDrawListener;
import app.listeners.PdfActionHandler;
import com.bumptech.glide.Glide;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.CameraViews.CropableImageView;
import com.jalnolin.docxviewer.documenteditor.CameraViews.LockableViewPager;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.util.Locale;

public final class CropPagerAdapter extends PagerAdapter {
    public ActivityCropImage activity;
    public LockableViewPager viewPager;
    public PdfActionHandler listener;

    @Override
    public final void destroyItem(ViewGroup v, int position, Object object) {
        v.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // A null shared list counts as zero pages.
        return BufferedImagesHelper.getBufferedImages() == null ? 0 : BufferedImagesHelper.getBufferedImages().size();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returning -2 (PagerAdapter.POSITION_NONE) marks every page as gone, so
        // notifyDataSetChanged destroys and rebuilds all pages instead of reusing them.
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup v, int v2) {
        View view = LayoutInflater.from(activity).inflate(2131558540, v, false);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(2131362213);

        CropableImageView cropableImageView = (CropableImageView) view.findViewById(2131362212);
        TextView textView = (TextView) view.findViewById(2131362214);

        if (BufferedImagesHelper.getBufferedImages().get(v2).getEditedBitmap() != null) {
            Glide.with(activity).load(BufferedImagesHelper.getBufferedImages().get(v2).getEditedBitmap()).into(cropableImageView);
        } else {
            Glide.with(activity).load(BufferedImagesHelper.getBufferedImages().get(v2).getModifiedImage()).into(cropableImageView);
        }

        cropableImageView.setOnDrawListener(new PageDrawListener(this, cropableImageView, v2, frameLayout));

        // Positions are zero-based, so the page at index 2 of 5 reads "3 / 5".
        textView.setText(String.format(Locale.getDefault(), "%d / %d", v2 + 1, getCount()));

        v.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity is the match.
        return view == object;
    }
}
