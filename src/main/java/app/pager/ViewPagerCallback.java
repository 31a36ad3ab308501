/*
 * Marks the bottom tab of the shown main-pager page selected and the other two unselected, reading
 * the views from ActivityMain's static binding on each page change.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;

import app.binding.MainBinding;

/**
 * The main pager's page changes (kind 2): the shown page's tab is marked selected.
 */
public final class ViewPagerCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ActivityMain activity;

    public ViewPagerCallback(int kind, ActivityMain activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        MainBinding binding = ActivityMain.mainBinding;
        // Page 0 is home, 1 settings and 2 recent; a position outside 0 to 2 leaves all six views
        // unselected.
        binding.homeTabIcon.setSelected(position == 0);
        binding.homeTabLabel.setSelected(position == 0);
        binding.settingsTabIcon.setSelected(position == 1);
        binding.settingsTabLabel.setSelected(position == 1);
        binding.recentTabIcon.setSelected(position == 2);
        binding.recentTabLabel.setSelected(position == 2);
    }
}
