/*
 * Builds a search screen with a text box and a seven-page tabbed pager, where each page is a file
 * list for one file type. onCreate inflates the layout, checks that each required child view
 * exists, and wraps them in a LayoutHelper. It then attaches the back-press callback, the click
 * listeners and the text watcher before it fills the pager. The tab opened at launch comes from
 * the intent extra "which" and is kept in a static field that every instance shares. Tabs and
 * pages are linked through a TabLayoutMediator, and a page-change callback is registered last.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;


import helpers.LayoutHelper;
import bindings.ViewBindingHelper;

import tasks.TabConfigurator;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.I_2;
import androidx.viewpager2.widget.ViewPager2;

import app.listeners.DispatchingTextWatcher;
import app.listeners.FragmentListAdapter;
import app.listeners.LocaleAwareActivity;
import app.listeners.SearchBackClickListener;
import app.recent.FileListFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import paging.PageSelectionCallback;



public class ActivityMySearch extends LocaleAwareActivity {
    public LayoutHelper binding;
    public FragmentListAdapter pagerAdapter;
    /**
     * Seven labels in page order: the label at index i goes to the fragment for page i, so "All"
     * is page 0.
     */
    public static final String[] fileTypes = new String[]{"All", "PDF", "Word", "Excel", "PPT","CSV","TXT"};
    /**
     * Starts as an empty string rather than null.
     */
    public String query="";
    /**
     * Static, so each new instance overwrites the value seen by every other one; onCreate sets it
     * from the intent.
     */
    public static int initialTab;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131558437, null, false);
        // Holds the ID about to be looked up, so when a lookup returns null the exception at the
        // end names that view.
        int missingId = 2131362113;
        EditText searchInput = (EditText) ViewBindingHelper.findChildView(root, 2131362113);
        if (searchInput != null) {
            missingId = 2131362221;
            ImageView backButton = (ImageView) ViewBindingHelper.findChildView(root, 2131362221);
            if (backButton != null) {
                missingId = 2131362262;
                // This view and the next one are only checked for presence; neither is passed to
                // the binding.
                if ((ImageView) ViewBindingHelper.findChildView(root, 2131362262) != null) {
                    missingId = 2131362267;
                    if ((ImageView) ViewBindingHelper.findChildView(root, 2131362267) != null) {
                        missingId = 2131362681;
                        TabLayout tabLayout = (TabLayout) ViewBindingHelper.findChildView(root, 2131362681);
                        if (tabLayout != null) {
                            missingId = 2131362753;
                            TextView actionText = (TextView) ViewBindingHelper.findChildView(root, 2131362753);
                            if (actionText != null) {
                                missingId = 2131362850;
                                ViewPager2 viewPager = (ViewPager2) ViewBindingHelper.findChildView(root, 2131362850);
                                if (viewPager != null) {
                                    LinearLayout rootLayout = (LinearLayout) root;
                                    this.binding = new LayoutHelper(rootLayout, searchInput, backButton, tabLayout,
                                            actionText, viewPager, 2);
                                    setContentView(rootLayout);

                                    // Registered with this activity as lifecycle owner, so the
                                    // dispatcher drops the callback once the activity is
                                    // destroyed.
                                    I_2 trackCallback = new I_2(this,11);
                                    getOnBackPressedDispatcher().addCallback(this, trackCallback);

                                    ((ImageView) binding.backButton).setOnClickListener(new SearchBackClickListener(this,0));

                                    ((TextView) binding.actionText).setOnClickListener(new SearchBackClickListener(this,1));

                                    ((EditText) binding.editText).addTextChangedListener(new DispatchingTextWatcher(this,4));

                                    // Falls back to 1 when the intent has no "which" extra. It
                                    // must be read before the fragments below are created, because
                                    // each fragment receives it.
                                    initialTab = getIntent().getIntExtra("which", 1);

                                    this.pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(),1);
                                    pagerAdapter.fragments = new ArrayList<>();
                                    // Every fragment gets the same initialTab plus its own type
                                    // label, in fileTypes order.
                                    pagerAdapter.fragments.add(FileListFragment.newInstance(initialTab,fileTypes[0]));
                                    pagerAdapter.fragments.add(FileListFragment.newInstance(initialTab,fileTypes[1]));
                                    pagerAdapter.fragments.add(FileListFragment.newInstance(initialTab,fileTypes[2]));
                                    pagerAdapter.fragments.add(FileListFragment.newInstance(initialTab,fileTypes[3]));
                                    pagerAdapter.fragments.add(FileListFragment.newInstance(initialTab,fileTypes[4]));
                                    pagerAdapter.fragments.add(FileListFragment.newInstance(initialTab,fileTypes[5]));
                                    pagerAdapter.fragments.add(FileListFragment.newInstance(initialTab,fileTypes[6]));

                                    ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
                                    ((ViewPager2) binding.viewPager).setOffscreenPageLimit(6);
                                    // With seven pages, the offscreen limit of six set above keeps
                                    // every page's fragment alive from any position, so switching
                                    // tabs does not recreate the lists.
                                    TabLayout tabs = (TabLayout) binding.tabLayout;
                                    ViewPager2 pager = (ViewPager2) binding.viewPager;
                                    // Must be built after setAdapter, because attaching reads the
                                    // pager's adapter and throws if there is none.
                                    // Links tabs and pager both ways and names the tabs; the
                                    // tab strip follows later adapter changes.
                                    new TabLayoutMediator(tabs, pager, new TabConfigurator(28)).attach();

                                    ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new PageSelectionCallback(3,this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

}
