/*
 * Lets the user choose a page size from AppUtils.getPageSizeList, shown in a one-column list.
 * onCreate checks for the back button, confirm button and list, builds PageSizeBinding, loads a
 * banner into the bannerContainer view, and attaches a PageSizeClickListener to each button with a
 * different integer argument. The starting selection comes from the "selected" intent extra,
 * defaulting to 0. That index goes to OptionListAdapter together with an ActionDispatcher on this
 * activity.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import D6.PageSizeBinding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import app.listeners.ActionDispatcher;
import app.listeners.LocaleAwareActivity;
import app.listeners.PageSizeClickListener;

import app.documentlist.OptionListAdapter;

public class ActivitySelectPageSize extends LocaleAwareActivity
{
    public static final int NONE = 0;
    public ModelPdfPageSize pageSize;
    public PageSizeBinding binding;
    /**
     * Index of the preselected page size; stays 0 when the intent has no "selected" extra.
     */
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131558461, null, false);
        // missingId names the view currently being looked up, so the throw at the end reports the
        // first missing one.
        int missingId = 2131362221;
        ImageView backButton = (ImageView) ViewBindingHelper.findChildView(root, 2131362221);
        if (backButton != null)
        {
            missingId = 2131362228;
            ImageView confirmButton = (ImageView) ViewBindingHelper.findChildView(root, 2131362228);
            if (confirmButton != null)
            {
                missingId = 2131362589;
                RecyclerView list = (RecyclerView) ViewBindingHelper.findChildView(root, 2131362589);
                if (list != null)
                {
                    LinearLayout rootLayout = (LinearLayout) root;
                    binding = new PageSizeBinding(rootLayout, backButton, confirmButton, list);

                    setContentView(rootLayout);

                    // findViewById searches the content view, so this lookup works only after
                    // setContentView above.
                    MyApplication.getInstance().loadBannerAd(this, (ViewGroup) findViewById(R.id.bannerContainer));

                    binding.backButton.setOnClickListener(new PageSizeClickListener(this, 0));
                    binding.confirmButton.setOnClickListener(new PageSizeClickListener(this, 1));
                    if (getIntent().hasExtra("selected"))
                    {
                        this.selectedIndex = getIntent().getIntExtra("selected", 0);
                    }

                    // The adapter receives selectedIndex as it stands here, so the intent extra
                    // has to be read before this line.
                    OptionListAdapter adapter = new OptionListAdapter(AppUtils.getPageSizeList(), selectedIndex, new ActionDispatcher(4, this));
                    // Set adapter & layout
                    binding.list.setAdapter(adapter);


                    // A span count of 1 lays items out in a single column.
                    binding.list.setLayoutManager(new GridLayoutManager(this, 1));
                    return;
                }
            }
        }
        // A required child view is missing from the inflated layout
        String resourceName = root.getResources().getResourceName(missingId);
        // Reached when the back button, confirm button or list is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
