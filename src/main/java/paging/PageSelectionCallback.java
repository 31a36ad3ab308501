package paging;

import androidx.viewpager2.widget.ViewPager2;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMySearch;

import app.recent.FileListFragment;

/** The search pager's page changes (kind 3): the shown page lists what the typed query names. */
public final class PageSelectionCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ActivityMySearch activity;

    public PageSelectionCallback(int kind, ActivityMySearch activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ((FileListFragment) activity.pagerAdapter.fragments.get(position)).applyQuery(activity.query);
    }
}
