package com.jalnolin.docxviewer.documenteditor.Activity;

import androidx.fragment.app.S_2;
import androidx.fragment.app.Y_2;

public final class IntroPagerAdapter extends Y_2 {
    public final ActivityIntro intro;

    public IntroPagerAdapter(ActivityIntro activityIntro, S_2 fragmentManager) {
        super(fragmentManager);
        this.intro = activityIntro;
    }

    /**
     * Returns one entry per element of pageIcons, so an empty array gives zero.
     */
    @Override
    public final int c() {
        return intro.pageIcons.length;
    }
}
