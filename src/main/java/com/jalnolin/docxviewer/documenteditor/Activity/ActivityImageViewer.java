/*
 * Shows image paths, passed in the launching intent under "file_paths", as a two-column grid, with
 * a banner ad on the same screen. onCreate inflates the layout and wraps the back icon, action
 * text and grid in an AnalyticsLogger holder. It then wires the back icon and the action text to
 * ImageViewerClickListener with codes 0 and 1. The adapter is given the activity's path list
 * itself, so the grid shows whatever that list holds.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import app.documentlist.MultiTypeAdapter;
import app.listeners.ImageViewerClickListener;
import app.listeners.LocaleAwareActivity;
import app.listeners.MultiCallback;
import app.room.AnalyticsLogger;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import java.util.ArrayList;

public class ActivityImageViewer extends LocaleAwareActivity {
    //---------------Binding------------------------
    public AnalyticsLogger binding;
    //--------------variable--------------------------
    public ArrayList<String> imagePaths;
    public MultiTypeAdapter imageAdapter;

    public static final int NO_SELECTION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each required child is looked up before setContentView, so a layout lacking any of them
        // fails here, naming the missing resource, before the screen is shown.
        View root = getLayoutInflater().inflate(2131558446, null, false);
        ImageView backIcon = (ImageView) requireView(root, 2131362221);
        TextView actionText = (TextView) requireView(root, 2131362361);
        RecyclerView imageList = (RecyclerView) requireView(root, 2131362549);
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new AnalyticsLogger(rootLayout, backIcon, actionText, imageList);
        setContentView(rootLayout);

        //--------------ads--------------------------
        MyApplication.getInstance().showBannerAd(ActivityImageViewer.this, findViewById(R.id.adContainerView));

        //--------------back--------------------------
        AnalyticsLogger analyticsLogger = this.binding;
        ((ImageView) analyticsLogger.first).setOnClickListener(new ImageViewerClickListener(this, NO_SELECTION));

        //--------------imageList--------------------------
        imagePaths = new ArrayList<>();
        // getStringArrayListExtra returns null when the extra is absent, and that null is what the
        // adapter receives below.
        imagePaths = getIntent().getStringArrayListExtra("file_paths");

        imageAdapter = new MultiTypeAdapter(2);
        imageAdapter.owner = this;
        imageAdapter.items = imagePaths;

        ((RecyclerView) binding.third).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) binding.third).setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();

        // The callback is stored in the adapter's extra field only after the grid is attached and
        // notified, beside the owner and items set above.
        imageAdapter.extra = new MultiCallback(
                2, this
        );

        ((TextView) binding.second).setOnClickListener(new ImageViewerClickListener(this, 1));
    }

    // Finds a required child view and fails with the view binding message when it is absent
    private static View requireView(View root, int id) {
        View child = ViewBindingHelper.findChildView(root, id);
        if (child == null) {
            // The message carries the full resource name of the id that was searched for, in the
            // package:type/name form getResourceName returns.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

}
