/*
 * Runs a permission screen with a back control and one action button, showing a native ad while it
 * is open. onCreate binds the two views or throws naming the absent one, re-registers both
 * activity-result launchers, reads which flow to run from the "which" extra, and hands clicks to
 * PermissionClickListener. requestPermissions asks for a given permission set through Dexter and
 * passes the supplied PermissionCallback along to MultiPermissionHandler.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import layouts.PermissionBinding;

import callbacks.TaskCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.karumi.dexter.Dexter;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import app.listeners.PdfActionHandler;
import app.listeners.PermissionClickListener;
import app.listeners.MultiPermissionHandler;
import app.listeners.PermissionCallback;
import app.listeners.ActionDispatcher;
import app.listeners.LocaleAwareActivity;

public class ActivityPermission extends LocaleAwareActivity {
    public static final int requestCode = 0;
    /**
     * onCreate overwrites both launchers, so results reach PdfActionHandler and the two-argument
     * TaskCallback rather than the handlers given here.
     */
    public ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActionDispatcher(2, this));
    public ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskCallback(29));
    public PermissionBinding binding;
    /**
     * Read from the "which" extra, defaulting to 1 when the extra is absent.
     */
    public int permissionType;

    /**
     * This set also asks for the camera, and notificationPermissions pairs the camera with
     * POST_NOTIFICATIONS.
     */
    public final String[] storagePermissions = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };

    public final String[] cameraPermissions = {
            "android.permission.CAMERA"
    };

    public final String[] notificationPermissions = {
            "android.permission.CAMERA",
            "android.permission.POST_NOTIFICATIONS"
    };

    public final void requestPermissions(String[] permissions, PermissionCallback listener) {
        // Because of onSameThread, Dexter reports on the thread that called check().
        // MultiPermissionHandler receives that report along with listener.
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiPermissionHandler(this, listener))
                .onSameThread()
                .check();
    }

    @Override
    public final void onBackPressed() {
        // Opens ActivityExitRate without calling finish(), so this screen stays on the back stack
        // beneath it.
        startActivity(new Intent(this, ActivityExitRate.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131558455, null, false);
        // Set to each ID just before its lookup, so the exception below names the first missing
        // view.
        int missingId = 2131362221;
        ImageView backButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362221);
        if (backButton != null) {
            missingId = 2131362748;
            TextView actionButton = (TextView) ViewBindingHelper.findChildViewById(root, 2131362748);
            if (actionButton != null) {
                RelativeLayout rootLayout = (RelativeLayout) root;
                this.binding = new PermissionBinding(rootLayout, backButton, actionButton);
                setContentView(rootLayout);
                // Registration happens in onCreate, before the activity is started, as the
                // activity-result API requires.
                this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfActionHandler(4, this));
                this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskCallback(29, this));
                MyApplication.getInstance().showNativeAdInGroup(this, (ViewGroup) findViewById(2131362137));
                this.permissionType = getIntent().getIntExtra("which", 1);
                this.binding.backButton.setOnClickListener(new PermissionClickListener(this, 0));
                this.binding.actionButton.setOnClickListener(new PermissionClickListener(this, 1));
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
