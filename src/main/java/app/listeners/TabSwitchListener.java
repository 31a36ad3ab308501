/*
 * Switches the main screen's view pager to the page given at construction; values 0, 1 and 2
 * select that page, and any other value does nothing.
 */
package app.listeners;

import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;

public final class TabSwitchListener implements View.OnClickListener {
    public final int action;

    public TabSwitchListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> ActivityMain.mainBinding.viewPager.setCurrentItem(0);
            case 1 -> ActivityMain.mainBinding.viewPager.setCurrentItem(1);
            case 2 -> ActivityMain.mainBinding.viewPager.setCurrentItem(2);
        }
    }
}
