/*
 * Runs a three-page introduction: a ViewPager with tab indicators, a native ad, and three
 * clickable controls sent to IntroClickListener with codes 0, 1 and 2, plus a PageChangeListener
 * for page scrolls. The three parallel arrays hold one drawable, title and description per page at
 * the same index. IntroPageFragment fills a card from integer resource ids in its arguments under
 * "icon", "title" and "subTitles". markIntroShown records in preferences that the intro has been
 * seen, then passes the next step to the interstitial call. Back opens ActivityExitRate instead of
 * leaving.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import helpers.LayoutHelper;
import bindings.ViewBindingHelper;

import app.listeners.IntroClickListener;
import app.listeners.LocaleAwareActivity;
import app.listeners.PageChangeListener;
import app.task.TaskDispatcher;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

public class ActivityIntro extends LocaleAwareActivity {
    public static final int NO_SELECTION = 0;

    // ---------------- Icons FOR Pages--------------------
    public final int[] pageIcons = {
            R.drawable.demo_into_page_1,
            R.drawable.demo_intro_page_2,
            R.drawable.demo_intro_page_3
    };

    // ---------------- Titles---------------------------
    public final int[] pageTitles = {
            R.string.demo_into_title_1,
            R.string.demo_into_title_2,
            R.string.demo_into_title_3
    };

    // ---------------- SubTitles---------------------------
    public final int[] pageSubtitles = {
            R.string.demo_into_Description_1,
            R.string.demo_into_Description_2,
            R.string.demo_into_Description_3
    };
    // ---------------- Binding---------------------------
    public LayoutHelper binding;

    // ---------------- Screen Create---------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558447, null, false);
        // Every child passed here is required; a missing one throws from requireView before
        // setContentView runs.
        binding = new LayoutHelper(
                (RelativeLayout) root,
                (ImageView) requireView(root, 2131362244),
                (TabLayout) requireView(root, 2131362681),
                (TextView) requireView(root, 2131362770),
                (TextView) requireView(root, 2131362817),
                (ViewPager) requireView(root, 2131362850),
                5);
        setContentView(root);

        // ---------------- Native Ads  ----------------------
        MyApplication.getInstance().showNativeAdInGroup(this, findViewById(R.id.adsContainer));
        ViewPager viewPager = (ViewPager) binding.pager;
        IntroPagerAdapter adapter = new IntroPagerAdapter(ActivityIntro.this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        ((TabLayout) binding.tabLayout).setupWithViewPager(viewPager);

        ((TextView) binding.actionText).setOnClickListener(new IntroClickListener(this, NO_SELECTION));
        ((TextView) binding.labelText).setOnClickListener(new IntroClickListener(this, 1));
        ((ImageView) binding.imageView).setOnClickListener(new IntroClickListener(this, 2));
        // ----------------PAGE SCROLLING ----------------------
        ((ViewPager) binding.pager).addOnPageChangeListener(new PageChangeListener(this, 1));
    }

    // Finds a required child view and fails with the view binding message when it is absent
    private static View requireView(View root, int id) {
        View child = ViewBindingHelper.findChildView(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

// ---------------- SharedPrefrence Save  ----------------------
    public void markIntroShown() {

        // apply() saves the flag asynchronously, so the interstitial call below does not wait for
        // the write to reach disk.
        MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", MODE_PRIVATE).edit().putBoolean("ShowIntroScreen", true).apply();
            // The follow-up action (TaskDispatcher 24) runs through showInterstitial rather than
            // directly.
            MyApplication.getInstance().showInterstitial(ActivityIntro.this, new TaskDispatcher(24, this));
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this activity; it starts ActivityExitRate on top of it.
        startActivity(new Intent(ActivityIntro.this, ActivityExitRate.class));
    }

    /**
     * Inflates intro_cards and fills its image, title and description from resource ids held in
     * the fragment arguments.
     */
    public static class IntroPageFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.intro_cards, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            ImageView img = view.findViewById(R.id.imageIntro);
            TextView title = view.findViewById(R.id.tvInternetStatus);
            TextView sub = view.findViewById(R.id.tv_pass);

            // Without arguments the card keeps whatever image and text the layout itself defines.
            BaseBundle arguments = getArguments();
            if (arguments != null) {
                img.setImageResource(arguments.getInt("icon"));
                title.setText(arguments.getInt("title"));
                sub.setText(arguments.getInt("subTitles"));
            }
        }
    }
}
