/*
 * Lets the user pick the app language from the list MyApplication supplies, with a native ad on
 * screen. The intent extra "which" tells where the screen was opened from; only "setting" shows
 * the back icon, and any other value or none hides it. The list adapter starts with the language
 * saved under "Language" in preferences highlighted, defaulting to "en". The back and confirm
 * icons go to LanguageClickListener with codes 0 and 1, and system back goes through a dispatcher
 * callback.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import app.binding.LanguageBinding;

import app.listeners.CodecHandler;
import app.listeners.LanguageClickListener;
import app.listeners.LocaleAwareActivity;
import app.documentlist.OptionListAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.Model.PageSizeOption;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import java.util.ArrayList;

public class ActivityLanguage extends LocaleAwareActivity {
    //----------------Binding--------------------------
    public LanguageBinding binding;

    public ArrayList<PageSizeOption> languages = new ArrayList<>();
    //------------Variable-----------------------
    public String selectedLanguage = "en";
    /**
     * Stays "splash" when the intent carries no "which" extra; it is compared with "setting" below
     * to choose the back icon's visibility.
     */
    public String which = "splash";
    public static final int NO_SELECTION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558448, null, false);
        ImageView backIcon = (ImageView) requireView(root, 2131362221);
        ImageView confirmIcon = (ImageView) requireView(root, 2131362228);
        RecyclerView languageList = (RecyclerView) requireView(root, 2131362587);
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new LanguageBinding(rootLayout, backIcon, confirmIcon, languageList);
        setContentView(rootLayout);

        //--------------Native Ads----------------
        MyApplication.getInstance().showNativeAdInGroup(this, findViewById(R.id.adsContainer));

        //-----------getInfo----------------------
        if (getIntent() != null && getIntent().getStringExtra("which") != null) {
            // Both the intent and the extra are checked first, so which is never null when equals
            // is called below.
            which = getIntent().getStringExtra("which");
        }


        //-----------Back Visibility----------------------
        if (which.equals("setting")) {
            binding.backIcon.setVisibility(View.VISIBLE);
        } else {
            binding.backIcon.setVisibility(View.GONE);
        }
        //-----------Toolbar Setup----------------------
        getOnBackPressedDispatcher().addCallback(this, new I_2(this, 9));
        //------------Toolbar Click----------------------
        binding.backIcon.setOnClickListener(new LanguageClickListener(this, NO_SELECTION));
        // ---------------- Language List  ----------------------
        languages = MyApplication.getInstance().getLanguageList();


        binding.languageList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        OptionListAdapter languageAdapter = new OptionListAdapter();
        // -1 means no row is highlighted, and it stays so when the saved code matches none of the
        // entries.
        languageAdapter.selectedIndex = -1;
        languageAdapter.items = languages;
        languageAdapter.activity = new CodecHandler(NO_SELECTION, this);
        // Preselect the language stored in the settings
        if (languages != null && !languages.isEmpty()) {
            // Preferences are read once per row and the loop does not stop on a match, so if
            // several entries share the saved code the last one wins; a saved code matching only
            // row 3 leaves selectedIndex at 3.
            for (int position = 0; position < languages.size(); position++) {
                if (MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", MODE_PRIVATE)
                        .getString("Language", "en").equals(languages.get(position).ratio)) {
                    languageAdapter.selectedIndex = position;
                }
            }
        }
        // Attached after selectedIndex is settled, so the first bind already shows the preselected
        // row.
        binding.languageList.setAdapter(languageAdapter);

        binding.confirmIcon.setOnClickListener(new LanguageClickListener(this, 1));

    }

    // Finds a required child view and fails with the view binding message when it is absent
    private static View requireView(View root, int id) {
        View child = ViewBindingHelper.findChildView(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

}
