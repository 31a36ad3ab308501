package app.listeners;

import android.content.Intent;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

/**
 * Main screen's top bar and its open-a-file tab, by kind: 0 premium, 1 camera scan, 2 search,
 * 3 settings (each after the interstitial, through MainMenuListener), 4 picks a file to open.
 */
public final class MainClickListener implements View.OnClickListener {
    private static final int[] MENU_ACTIONS = {1, 0, 2, 3};

    public final ActivityMain activity;
    public final int kind;

    public MainClickListener(ActivityMain activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            activity.documentPickerLauncher.launch(intent);
            return;
        }
        MyApplication.getInstance().showInterstitial(activity, new MainMenuListener(activity, MENU_ACTIONS[kind]));
    }
}
