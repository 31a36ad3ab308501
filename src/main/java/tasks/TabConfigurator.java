package tasks;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMySearch;

/** Names the tabs of a pager's strip; kind 28: the search screen's file types. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;

    public TabConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(ActivityMySearch.fileTypes[position]);
    }
}
