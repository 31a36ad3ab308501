/*
 * Inflates a screen layout, checks that each required child view exists in a fixed order, and
 * stores the views in a Preconditions holder before showing the root. After setup the activity
 * logs a first-visit analytics event guarded by a shared-preferences flag and loads a banner ad
 * into a container. It then wires back handling, a text watcher and a send listener. A
 * RecyclerView is backed by one ArrayList that the activity and a MultiTypeItemAdapter share by
 * reference, so list changes made through either are seen by both.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import common.Preconditions;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import app.listeners.ActivityClickListener;
import app.listeners.DispatchingTextWatcher;
import app.listeners.LocaleAwareActivity;

import app.documentlist.MultiTypeItemAdapter;

import java.util.ArrayList;

public class ActivityAiWriting extends LocaleAwareActivity {
    public static final int INITIAL_VALUE = 0;
    public Preconditions binding;
    public ArrayList items;
    public MultiTypeItemAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is null and attachToRoot is false, so the inflated root is returned
        // unattached; it becomes the content view further down.
        View bindedView = getLayoutInflater().inflate(2131558428, null, false);
        // Holds the ID being looked up at each step, so the exception at the end can name the
        // first view that came back null. Each successful lookup moves it on to the next ID before
        // that lookup runs.
        int rootViewID = 2131362111;
        EditText msgInput = (EditText) ViewBindingHelper.findChildViewById(bindedView, 2131362111);
        if (msgInput != null) {
            rootViewID = 2131362221;
            ImageView backBtn = (ImageView) ViewBindingHelper.findChildViewById(bindedView, 2131362221);
            if (backBtn != null) {
                rootViewID = 2131362263;
                ImageView sendBtn = (ImageView) ViewBindingHelper.findChildViewById(bindedView, 2131362263);
                if (sendBtn != null) {
                    rootViewID = 2131362315;
                    LinearLayout chipsBox = (LinearLayout) ViewBindingHelper.findChildViewById(bindedView, 2131362315);
                    if (chipsBox != null) {
                        rootViewID = 2131362365;
                        LinearLayout footerBox = (LinearLayout) ViewBindingHelper.findChildViewById(bindedView, 2131362365);
                        if (footerBox != null) {
                            rootViewID = 2131362384;
                            LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindingHelper.findChildViewById(bindedView, 2131362384);
                            if (loadingAnim != null) {
                                rootViewID = 2131362458;
                                NestedScrollView nestedScroll = (NestedScrollView) ViewBindingHelper.findChildViewById(bindedView, 2131362458);
                                if (nestedScroll != null) {
                                    rootViewID = 2131362588;
                                    RecyclerView chatRecycle = (RecyclerView) ViewBindingHelper.findChildViewById(bindedView, 2131362588);
                                    if (chatRecycle != null) {
                                        rootViewID = 2131362762;
                                        TextView emptyPlaceholder = (TextView) ViewBindingHelper.findChildViewById(bindedView, 2131362762);
                                        if (emptyPlaceholder != null) {
                                            RelativeLayout mainRoot = (RelativeLayout) bindedView;
                                            byte bindVal = 1;
                                            // Constructor order matters: later code reads
                                            // backButton, chatList, messageInput and sendButton
                                            // from this holder.
                                            binding = new Preconditions(mainRoot, msgInput, backBtn, sendBtn, chipsBox, footerBox, loadingAnim, nestedScroll, chatRecycle, emptyPlaceholder);
                                            setContentView(mainRoot);
                                            // Logs the first visit to this screen only once
                                            if (MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).getBoolean("NewUserAiWriting", true)) {
                                                // The preference default is true, so a missing key
                                                // counts as a first visit. Writing false after the
                                                // event is logged makes later launches skip it.
                                                Bundle aiBundle = new Bundle();
                                                aiBundle.putString("first_time", "1");
                                                FirebaseAnalytics aiTracker = FirebaseAnalytics.getInstance(this);
                                                aiTracker.logEvent("ai_screen_show",aiBundle);
                                                MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).edit().putBoolean("NewUserAiWriting", false).apply();
                                            }

                                            // findViewById searches the content view, so this
                                            // lookup only works after setContentView has run.
                                            MyApplication.getInstance().loadBannerAd(this, (ViewGroup) findViewById(2131362134));
                                            // Created before the adapter because the adapter takes
                                            // this same reference rather than a copy.
                                            this.items = new ArrayList();
                                            // Registering with this activity as the lifecycle
                                            // owner ties the callback to the activity's lifecycle.
                                            this.getOnBackPressedDispatcher().addCallback(this, new I_2(this, bindVal));
                                            ((ImageView) this.binding.backButton).setOnClickListener(new ActivityClickListener(this, 0));
                                            ArrayList itemsList = this.items;
                                            MultiTypeItemAdapter newAdapter = new MultiTypeItemAdapter(0);
                                            newAdapter.callback = this;
                                            newAdapter.items = itemsList;
                                            this.adapter = newAdapter;
                                            ((RecyclerView) this.binding.chatList).setLayoutManager(new LinearLayoutManager(this));
                                            ((RecyclerView) this.binding.chatList).setAdapter(this.adapter);
                                            ((EditText) this.binding.messageInput).addTextChangedListener(new DispatchingTextWatcher(this, 0));
                                            ((ImageView) this.binding.sendButton).setOnClickListener(new ActivityClickListener(this, 1));
                                            // Returning here skips the throw below. Any null
                                            // lookup falls out of the nested ifs instead.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID of the missing view into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(bindedView.getResources().getResourceName(rootViewID)));
    }
}
