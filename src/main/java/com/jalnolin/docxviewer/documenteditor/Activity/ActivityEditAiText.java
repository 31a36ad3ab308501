/*
 * Hosts an editable text screen. onCreate inflates the layout, checks that its four required views
 * exist, builds the binding and shows a banner ad in a container looked up separately. Back
 * presses and three clickable views are handed to listener objects that carry this activity and a
 * case number. Any text left pending in MyApplication is loaded into the EditText once and then
 * cleared.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.I_2;

import com.google.android.gms.internal.ads.Sc;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import app.listeners.EditAiTextClick;
import app.listeners.LocaleAwareActivity;

public class ActivityEditAiText extends LocaleAwareActivity {

    public static final int DEFAULT_POSITION = 0;
    public Sc binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each required child is found by id, and the first one missing aborts creation with its
        // resource name in the exception.
        View root = getLayoutInflater().inflate(2131558438, null, false);
        EditText inputText = (EditText) ViewBindingHelper.findChildViewById(root, 2131362114);
        ImageView closeButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362221);
        TextView firstAction = (TextView) ViewBindingHelper.findChildViewById(root, 2131362758);
        TextView secondAction = (TextView) ViewBindingHelper.findChildViewById(root, 2131362813);

        // Report the first required view that is missing from the layout
        int missingId = 0;
        if (inputText == null) {
            missingId = 2131362114;
        } else if (closeButton == null) {
            missingId = 2131362221;
        } else if (firstAction == null) {
            missingId = 2131362758;
        } else if (secondAction == null) {
            missingId = 2131362813;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        }

        LinearLayout rootLayout = (LinearLayout) root;
        binding = new Sc(rootLayout, inputText, closeButton, firstAction, secondAction, 2);
        setContentView(rootLayout);


        // The ad container is found with findViewById after setContentView, because it is not
        // among the checked views. If it is absent, null is passed to showBannerAd.
        MyApplication.getInstance().showBannerAd(this, (ViewGroup) findViewById(2131362134));


        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new I_2(this, 8));
        ((ImageView) binding.i).setOnClickListener(new EditAiTextClick(this, 0));

        // pendingText is emptied after copying, so the same text is not loaded again on a later
        // launch. isEmpty is called on it directly, so it must not be null.
        if (!MyApplication.getInstance().pendingText.isEmpty()){
            ((EditText) binding.b).setText(MyApplication.getInstance().pendingText);
            MyApplication.getInstance().pendingText = "";
        }

        ((TextView) binding.n).setOnClickListener(new EditAiTextClick(this, 1));

        ((TextView) binding.c).setOnClickListener(new EditAiTextClick(this, 2));

    }
}
