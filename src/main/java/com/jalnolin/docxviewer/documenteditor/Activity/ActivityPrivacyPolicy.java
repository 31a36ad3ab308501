package com.jalnolin.docxviewer.documenteditor.Activity;

import android.os.Bundle;

import com.jalnolin.docxviewer.documenteditor.R;

import app.listeners.LocaleAwareActivity;
import app.listeners.PrivacyAcceptListener;

/** The privacy policy screen: accepting it goes on to the intro, the permission screen or Main. */
public class ActivityPrivacyPolicy extends LocaleAwareActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        findViewById(R.id.accept).setOnClickListener(new PrivacyAcceptListener(this));
    }
}
