/*
 * Reacts to pager movement on two screens, chosen by mode. Mode 0 updates the crop screen's page
 * counter and arrow tints and records which pages have been seen; any other mode toggles views on
 * the intro screen. The host is cast to the crop or intro activity by mode, so a wrong pairing
 * throws ClassCastException on the first event. onPageScrollStateChanged does nothing in either
 * mode.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCropImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityIntro;
import com.jalnolin.docxviewer.documenteditor.R;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Locale;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int mode;
    public final LocaleAwareActivity host;

    public PageChangeListener(LocaleAwareActivity activity, int i) {
        this.mode = i;
        this.host = activity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int pixels) {
        // Called repeatedly while dragging, with i as the leftmost visible page, so the counter
        // can change before the swipe settles.
        switch (mode) {
            case 0:
                ActivityCropImage activityCropImage = (ActivityCropImage) this.host;
                ((TextView) activityCropImage.binding.pageCounter).setText(String.format(Locale.getDefault(), "%d / %d", i + 1, activityCropImage.pagerAdapter.getCount()));
                // The counter is 1-based, so index 0 of 4 reads "1 / 4". The first page dims the
                // back arrow, the last page dims the forward one, and middle pages show both in
                // frame colour. With a single page the first-page branch wins, so the forward
                // arrow stays lit.
                if (i == 0) {
                    ((ImageView) activityCropImage.binding.prevArrow).setColorFilter(activityCropImage.getColor(R.color.white30));
                    ((ImageView) activityCropImage.binding.nextArrow).setColorFilter(activityCropImage.getColor(R.color.frame_color));
                    return;
                } else if (i == activityCropImage.pagerAdapter.getCount() - 1) {
                    ((ImageView) activityCropImage.binding.prevArrow).setColorFilter(activityCropImage.getColor(R.color.frame_color));
                    ((ImageView) activityCropImage.binding.nextArrow).setColorFilter(activityCropImage.getColor(R.color.white30));
                    return;
                } else {
                    ((ImageView) activityCropImage.binding.prevArrow).setColorFilter(activityCropImage.getColor(R.color.frame_color));
                    ((ImageView) activityCropImage.binding.nextArrow).setColorFilter(activityCropImage.getColor(R.color.frame_color));
                    return;
                }
            default:
                return;
        }
    }

    private void onPageStateChanged(int i) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    private void onPageRestored(int i) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (mode) {
            case 0:
                ActivityCropImage activityCropImage = (ActivityCropImage) this.host;
                HashMap hashMap = activityCropImage.resetStatus;
                // An existing entry is kept, so a page already marked true after corner detection
                // is not reset to false.
                if (hashMap.containsKey(i)) {
                    ((Boolean) hashMap.get(i)).getClass();
                    return;
                } else {
                    // A page seen for the first time is recorded as false.
                    hashMap.put(i, false);
                    return;
                }
            default:
                ActivityIntro activityIntro = (ActivityIntro) this.host;
                // Page index 2 hides the action text and image and shows the label, and every
                // other page does the reverse; 8 is View.GONE and 0 is View.VISIBLE.
                if (i == 2) {
                    ((TextView) activityIntro.binding.actionText).setVisibility(8);
                    ((ImageView) activityIntro.binding.imageView).setVisibility(8);
                    ((TextView) activityIntro.binding.labelText).setVisibility(0);
                    return;
                } else {
                    ((TextView) activityIntro.binding.actionText).setVisibility(0);
                    ((TextView) activityIntro.binding.labelText).setVisibility(8);
                    ((ImageView) activityIntro.binding.imageView).setVisibility(0);
                    return;
                }
        }
    }

    private void onPageScrolledPreview(int i, float f) {
        switch (mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
