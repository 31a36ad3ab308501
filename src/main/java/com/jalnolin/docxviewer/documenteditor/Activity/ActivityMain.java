/*
 * Hosts the main screen: a ViewPager2 of three fragments (home, settings, recent files) changed
 * only through the tab controls, since swiping is turned off. An AnalyticsLogger used as
 * controller holds this activity, an AppUpdateManager and a ClientHolder. onResume asks the update
 * manager for update info, and onDestroy unregisters the ClientHolder from it. mainBinding is
 * static, so it is shared across instances and each onCreate replaces it. Two result launchers are
 * registered while the activity is constructed, and back opens ActivityExitRate.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;


import app.binding.MainBinding;


import app.listeners.FragmentListAdapter;
import app.listeners.LocaleAwareActivity;
import app.listeners.MainClickListener;
import app.listeners.MultiCallback;
import app.listeners.TabSwitchListener;
import app.recent.AppSettings;
import app.recent.HomeFragment;
import app.recent.RecentFilesFragment;
import app.room.AnalyticsLogger;

import app.pager.ViewPagerCallback;



import tasks.ActionRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.ClientHolder;
import com.jalnolin.docxviewer.documenteditor.Utils.IntentSenderSuccessListener;

import java.util.ArrayList;

public class ActivityMain extends LocaleAwareActivity {
    public final ActivityResultLauncher documentPickerLauncher;
    public AnalyticsLogger controller;
    public static MainBinding mainBinding;
    public final ActivityResultLauncher settingsLauncher;

    {
        // Document picker results go to MultiCallback with code 3 and this activity; settings
        // results go to ActionRunnable 27, which gets no activity reference.
        documentPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(3, this));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionRunnable(27));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AnalyticsLogger analyticsLogger = this.controller;

        // Only request 500 with a code other than RESULT_CANCELED (0) and RESULT_OK (-1)
        // refreshes; a result code of 1 refreshes, while a cancel or success does not.
        if (requestCode == 500 && resultCode != RESULT_CANCELED && resultCode != RESULT_OK) {
            analyticsLogger.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsLogger analyticsLogger = this.controller;
        // The update manager slot may be null. Info is fetched again on every resume, and the
        // listener runs on the main thread.
        AppUpdateManager updateManager = (AppUpdateManager) analyticsLogger.second;
        if (updateManager != null) {
            updateManager.getAppUpdateInfo().addOnSuccessListener(new IntentSenderSuccessListener(analyticsLogger, 0));
        }

        // This only hides the icon; nothing here shows it again.
        if (MyApplication.getInstance().isPremiumPurchased()) {
            mainBinding.premiumIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558449, null, false);
        RelativeLayout rootLayout = (RelativeLayout) root;
        // Each listed child view is required, and a missing one throws before setContentView.
        mainBinding = new MainBinding(rootLayout,
                (FrameLayout) requireView(root, 2131362135),
                (ImageView) requireView(root, 2131362231),
                (ImageView) requireView(root, 2131362232),
                (ImageView) requireView(root, 2131362236),
                (ImageView) requireView(root, 2131362254),
                (ImageView) requireView(root, 2131362259),
                (ImageView) requireView(root, 2131362260),
                (ImageView) requireView(root, 2131362264),
                (ImageView) requireView(root, 2131362272),
                (LinearLayout) requireView(root, 2131362327),
                (LinearLayout) requireView(root, 2131362328),
                (LinearLayout) requireView(root, 2131362333),
                (LinearLayout) requireView(root, 2131362368),
                (TextView) requireView(root, 2131362772),
                (TextView) requireView(root, 2131362774),
                (TextView) requireView(root, 2131362781),
                (TextView) requireView(root, 2131362822),
                (ViewPager2) requireView(root, 2131362850));
        setContentView(rootLayout);

        // Controller slots: first is this activity, second the AppUpdateManager, third the
        // ClientHolder that onDestroy unregisters.
        AnalyticsLogger analyticsLogger = new AnalyticsLogger();
        // The ClientHolder is built with the logger itself, so it refers back to the same
        // controller whose slots are filled below.
        analyticsLogger.third = new ClientHolder(analyticsLogger);

        analyticsLogger.first = this;

        // onResume and onDestroy both cast this slot to AppUpdateManager, so only that type may be
        // stored here.
        analyticsLogger.second = AppUpdateManagerFactory.create(this);

        controller = analyticsLogger;
        // Runs once all three slots are set; onActivityResult calls it again for request 500.
        analyticsLogger.refresh();

        // Reset each time the main screen is created.
        MyApplication.getInstance().adShownFlag = false;
        MyApplication.getInstance().createAppDirectories();
            // List order sets the page indices: 0 home, 1 settings, 2 recent files, the same
            // numbers given to TabSwitchListener below.
            FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), 0);
            ArrayList<Fragment> ls = new ArrayList<>();
            // The list is attached before it is filled; since it is the same object, the adds
            // below show up through adapter.fragments.
            adapter.fragments = ls;
            ls.add(new HomeFragment());
            ls.add(new AppSettings());
            ls.add(new RecentFilesFragment());

            mainBinding.viewPager.setAdapter(adapter);
            mainBinding.viewPager.setUserInputEnabled(false);
            // With three pages, a limit of 2 keeps every page's fragment alive from any current
            // page; from page 0, pages 1 and 2 stay created.
            mainBinding.viewPager.setOffscreenPageLimit(2);

            // Icon and label are marked selected to match the starting page 0 set just below.
            mainBinding.homeTabIcon.setSelected(true);
            mainBinding.homeTabLabel.setSelected(true);

            mainBinding.viewPager.setCurrentItem(0);

            mainBinding.premiumIcon.setOnClickListener(new MainClickListener(this, 0));
            mainBinding.firstActionIcon.setOnClickListener(new MainClickListener(this, 1));

            mainBinding.secondActionIcon.setOnClickListener(new MainClickListener(this, 2));
            mainBinding.thirdActionIcon.setOnClickListener(new MainClickListener(this, 3));

            mainBinding.homeTab.setOnClickListener(new TabSwitchListener(0));
            // This tab is handled by MainClickListener with code 4, not by a TabSwitchListener
            // like the other three tabs.
            mainBinding.fourthActionTab.setOnClickListener(new MainClickListener(this, 4));

            mainBinding.settingsTab.setOnClickListener(new TabSwitchListener(1));
            mainBinding.recentTab.setOnClickListener(new TabSwitchListener(2));


        // Registers the page change callback directly on the pager's callback list
        ViewPagerCallback pageCallback = new ViewPagerCallback(2, this);
        mainBinding.viewPager.registerOnPageChangeCallback(pageCallback);
    }

    // Finds a required child view and fails with the view binding message when it is absent
    private static View requireView(View root, int id) {
        View child = ViewBindingHelper.findChildView(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this activity; it starts ActivityExitRate on top of it.
        startActivity(new Intent(ActivityMain.this, ActivityExitRate.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AnalyticsLogger analyticsLogger = this.controller;


        // As in onResume, unregistering happens only when the update manager slot is set.
        AppUpdateManager updateManager = (AppUpdateManager) analyticsLogger.second;
        if (updateManager != null) {
            updateManager.unregisterListener((ClientHolder) analyticsLogger.third);
        }
    }
}
