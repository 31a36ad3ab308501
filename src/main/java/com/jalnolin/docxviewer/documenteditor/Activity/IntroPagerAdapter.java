/*
 * Serves intro pages to a pager from three parallel arrays on ActivityIntro, building a new
 * IntroPageFragment for each requested position.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class IntroPagerAdapter extends FragmentPagerAdapter {
    public final ActivityIntro intro;

    public IntroPagerAdapter(ActivityIntro activityIntro, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.intro = activityIntro;
    }

    @Override
    public final int getCount() {
        // The page count follows pageIcons alone, so pageTitles and pageSubtitles must be at least
        // as long, or getItem throws ArrayIndexOutOfBoundsException.
        return intro.pageIcons.length;
    }

    /** The intro page at the position, with its icon, title and subtitle under the keys it reads. */
    @Override
    public final Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("icon", intro.pageIcons[position]);
        arguments.putInt("title", intro.pageTitles[position]);
        arguments.putInt("subTitles", intro.pageSubtitles[position]);
        ActivityIntro.IntroPageFragment page = new ActivityIntro.IntroPageFragment();
        page.setArguments(arguments);
        return page;
    }
}
