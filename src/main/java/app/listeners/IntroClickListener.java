/*
 * Handles taps on the intro screens according to a mode fixed at construction. Modes 0 and 1 both
 * call markIntroShown on the activity. Any other mode moves the intro's ViewPager forward by one
 * page.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityIntro;

public final class IntroClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityIntro intro;

    public IntroClickListener(ActivityIntro introActivity, int mode) {
        this.mode = mode;
        this.intro = introActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        // Cases 0 and 1 do the same thing and differ only in which view is given each mode.
        switch (i) {
            case 0:
                intro.markIntroShown();
                return;
            case 1:
                intro.markIntroShown();
                return;
            default:
                // Calls setCurrentItem(current + 1), so on page 2 it moves to page 3.
                ViewPager viewPager = (ViewPager) intro.binding.pager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                return;
        }
    }
}
