/*
 * Adapts one object to many callback interfaces. The int type fixed at construction selects
 * behavior in the constructor, build and get, and target holds the object the current callback
 * works on. Every callback casts target to the class it expects, such as ActivityPremium,
 * AppSettings, CascadingPopup or ContentResolver, so each use must be paired with a target of that
 * class or the cast throws ClassCastException. onItemHoverEnter and onItemHoverExit share the
 * CascadingPopup hover handler: one posts delayed work keyed by the menu object, and the other
 * cancels it.
 */
package app.listeners;

import helpers.PdfToImageState;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.profileinstaller.ProfileInstallReceiver;
import recycler.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import app.bitmap.LazyDrawableResource;
import app.consent.ConsentChecks;
import app.consent.ConsentDefaults;
import app.consent.ConsentInfo;
import app.consent.ConsentInfoHolder;
import app.consent.Supplier;
import app.core.ActionCallback;
import app.documentlist.PositionCallback;
import app.editor.options.PasswordDialogCallback;
import app.editor.options.PasswordDialogFragment;
import app.engine.ResourceHolder;
import app.loader.DataFetcher;
import app.loader.FactoryLoader;
import app.loader.KeyedLoader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.LoaderState;
import app.loader.TimedCache;
import app.loader.UriFetcherFactory;
import app.loading.EncodeOptions;
import app.menu.CascadingPopup;
import app.menu.MenuEntry;
import app.menu.MenuModel;
import app.menu.ShowingMenu;
import app.modules.ModuleComponent;
import app.pending.PendingAction;
import app.profiles.InstallResultCallback;
import app.provider.InstanceProvider;
import app.recent.AppSettings;
import app.recent.ConvertAction;
import app.recent.SettingsAction;
import app.shared.SharedDefaults;
import app.transcode.EditorListener;
import app.ui.listeners.PdfPasswordTask;
import viewerhost.PdfViewerHost;
import app.widget.HoverListener;
import app.widget.ItemCallback;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityConvertToPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ActionDispatcher implements PasswordDialogCallback, InstallResultCallback, ActivityResultCallback, OnPageChangeListener, ProductDetailsResponseListener, EditorListener, HoverListener, ItemCallback, InstanceProvider, LoaderFactory, UriFetcherFactory, ActionCallback, Supplier, PositionCallback {
    /**
     * Selects the branch in the constructor, build and get; 11 and 12 also choose the target that
     * the first constructor creates.
     */
    public final int type;
    public Object target;

    /**
     * Type 11 gets a fresh LoaderState(7), which build later hands to KeyedLoader; type 12 gets a
     * TimedCache(500L); every other type gets SharedDefaults.DEFAULT.
     */
    public ActionDispatcher(int type) {
        this.type = type;
        switch (type) {
            case 11:
                target = new LoaderState(7);
                break;
            case 12:
                target = new TimedCache(500L);
                break;
            default:
                target = SharedDefaults.DEFAULT;
        }
    }

    /**
     * The boolean is ignored and target stays null, so target must be assigned before any callback
     * runs, or the first call made on the cast target throws NullPointerException.
     */
    public ActionDispatcher(int type, boolean status){
        this.type = type;
    }

    public ActionDispatcher(int type, Object target){
        this.type = type;
        this.target = target;
    }

    /**
     * Only the first product in the list starts the billing flow on the ActivityPremium target; an
     * empty list does nothing, and billingResult is not consulted.
     */
    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List results){
        if(!results.isEmpty()){
            ProductDetails details = (ProductDetails) results.get(0);
            ((ActivityPremium)target).launchBillingFlow(details);
        }
    }

    /**
     * Options 1 to 3 show an interstitial carrying SettingsAction 0 to 2. Options 4 and 5 open
     * ActivityConvertToPDF with extra type 1 or 2. They go through an interstitial with
     * ConvertAction when counterJ or counterK is above zero, and start at once otherwise; for
     * example, option 5 with counterK at 0 starts the activity with type 2 directly. Option 6
     * starts it with type 3 directly in both branches. Any other option does nothing.
     */
    @Override
    public void onPositionChanged(int option) {
        androidx.fragment.app.Fragment f = (AppSettings)target;
        Intent intent;
        switch (option){
            case 1:
                MyApplication.getInstance().showInterstitial(f.getActivity(), new SettingsAction(this, 0));
                return;
            case 2:
                MyApplication.getInstance().showInterstitial(f.getActivity(), new SettingsAction(this, 1));
                return;
            case 3:
                MyApplication.getInstance().showInterstitial(f.getActivity(), new SettingsAction(this, 2));
                return;
            case 4:
                if(MyApplication.getInstance().counterJ > 0){
                    intent = new Intent(f.getActivity(), ActivityConvertToPDF.class);
                    intent.putExtra("type", 1);
                    MyApplication.getInstance().showInterstitial(f.getActivity(), new ConvertAction(this, intent, 0));
                }else{
                    intent = new Intent(f.getActivity(), ActivityConvertToPDF.class);
                    intent.putExtra("type", 1);
                    f.startActivity(intent);
                }
                return;
            case 5:
                if(MyApplication.getInstance().counterK > 0){
                    intent = new Intent(f.getActivity(), ActivityConvertToPDF.class);
                    intent.putExtra("type", 2);
                    MyApplication.getInstance().showInterstitial(f.getActivity(), new ConvertAction(this, intent, 1));
                }else{
                    intent = new Intent(f.getActivity(), ActivityConvertToPDF.class);
                    intent.putExtra("type", 2);
                    f.startActivity(intent);
                }
                return;
            case 6:
                if(MyApplication.getInstance().counterL > 0){
                    intent = new Intent(f.getActivity(), ActivityConvertToPDF.class);
                    intent.putExtra("type", 3);
                    f.startActivity(intent);
                }else{
                    intent = new Intent(f.getActivity(), ActivityConvertToPDF.class);
                    intent.putExtra("type", 3);
                    f.startActivity(intent);
                }
                return;
        }
    }

    /**
     * Cancels only callbacks posted with this menu as token, which is the delayed open that
     * onItemHoverEnter queued for the same menu.
     */
    @Override
    public void onItemHoverExit(MenuModel menu, MenuEntry item) {
        Handler handler = ((CascadingPopup)target).hoverHandler;
        handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Every code, including 6 to 8, ends up as the ProfileInstallReceiver's result code.
     */
    @Override
    public void onResult(int code, Serializable data) {
        if (code == 6 || code == 7 || code == 8){
            Throwable error = (Throwable) data;
        }
        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    /**
     * The fetcher is built from the URI and the ContentResolver held in target.
     */
    @Override
    public com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.n_2(1, uri, (ContentResolver)target);
    }

    /**
     * The increment turns the listener's zero-based page into a one-based label: page 0 of 12
     * displays "1 / 12".
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        PdfViewerHost pdfViewHost = (PdfViewerHost) target;
        TextView tvTracker = (TextView) ((ActivityPdfViewer) pdfViewHost.viewer).binding.c;
        page++;
        tvTracker.setText(page + " / " + pageCount);
    }

    /**
     * A child present at index is first passed to rv.o and has its animation cleared; removeViewAt
     * then runs whether or not getChildAt found a view.
     */
    public void removeChildAt(int index) {
        RecyclerView rv = (RecyclerView) target;
        View view = rv.getChildAt(index);
        if (view != null) {
            rv.o(view);
            view.clearAnimation();
        }

        rv.removeViewAt(index);
    }

    /**
     * Type 11 wraps the LoaderState that the first constructor created for that type; every other
     * type returns a FactoryLoader over this dispatcher.
     */
    @Override
    public final DataFetcher build(LoaderRegistry registry) {
        switch (type) {
            case 11:
                return new KeyedLoader(1, (LoaderState) target);
            default:
                return new FactoryLoader(this);
        }
    }

    /**
     * On API 30 and up, work continues only once all-files access is granted. It then asks for
     * notification permissions on API 33 and up, or camera permissions below that, tagging the
     * follow-up PermissionResultAction with 0 or 1. Without that access nothing happens. Below API
     * 30 the activity result only clears adShownFlag.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                int sdk = Build.VERSION.SDK_INT;
                ActivityPermission permissionActivity = (ActivityPermission) target;
                if (sdk >= 33) {
                    permissionActivity.requestPermissions(permissionActivity.notificationPermissions, new PermissionResultAction(this, 0));
                } else {
                    permissionActivity.requestPermissions(permissionActivity.cameraPermissions, new PermissionResultAction(this, 1));
                }
            }
        } else {
            MyApplication.getInstance().adShownFlag = false;
        }
    }

    /**
     * A null resource passes through as null; any other is wrapped in a LazyDrawableResource over
     * the Resources held in target.
     */
    @Override
    public ResourceHolder transcode(ResourceHolder bitmapResource, EncodeOptions option) {
        return bitmapResource == null ? null : new LazyDrawableResource((Resources)target, bitmapResource);
    }

    /**
     * target is a PdfActionHandler whose own target is the ActivityLockUnlockPDF. The activity's
     * password field is checked first: null or empty shows the enter_new_password toast. Otherwise
     * the same string is opened as a File, and when no such file exists the fileIsNotPdf toast
     * shows. Only when both checks pass does the entered password reach PdfPasswordTask or the
     * pending action.
     */
    @Override
    public void onPasswordEntered(String password, PasswordDialogFragment dialog) {
        PdfActionHandler handler = (PdfActionHandler) target;
        String existing = ((ActivityLockUnlockPDF) handler.target).password;
        if (existing == null || existing.length() < 1) {
            Toast.makeText(
                    ((ActivityLockUnlockPDF) handler.target),
                    ((ActivityLockUnlockPDF) handler.target).getString(R.string.enter_new_password),
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            File f = new File(((ActivityLockUnlockPDF) handler.target).password);
            if (!f.exists()) {
                Toast.makeText(
                        ((ActivityLockUnlockPDF) handler.target),
                        ((ActivityLockUnlockPDF) handler.target).getString(R.string.fileIsNotPdf),
                        Toast.LENGTH_SHORT
                ).show();
            } else {
                // Premium users run the task at once. Others see an interstitial first; the
                // pending action carries the password and dialog.
                if (MyApplication.getInstance().isPremiumPurchased()) {
                    new PdfPasswordTask((ActivityLockUnlockPDF) handler.target, (ActivityLockUnlockPDF) handler.target, password).execute();
                    // Closed only on the premium path; a failed check above leaves the dialog
                    // open.
                    dialog.dismiss();
                } else {
                    MyApplication.getInstance()
                            .showExportInterstitial(
                                    ((ActivityLockUnlockPDF) handler.target),
                                    new PendingAction(9, this, password, dialog)
                            );
                }
            }
        }
    }

    /**
     * Cancelling the password dialog clears the adapter's selection on the lock/unlock activity.
     */
    @Override
    public void onCancel() {
        PdfActionHandler handler = (PdfActionHandler) target;
        ((ActivityLockUnlockPDF) handler.target).adapter.clearSelection();
    }

    @Override
    public void onItemHoverEnter(MenuModel menu, MenuEntry item) {
        CascadingPopup sheet = (CascadingPopup) target;
        // A null token removes every pending callback on the handler, so a submenu queued by an
        // earlier hover never opens once another item is hovered.
        sheet.hoverHandler.removeCallbacksAndMessages(null);
        ArrayList items = sheet.showingMenus;
        int idx = -1;
        int count = items.size();
        // Matches by reference, not equals; a menu that is not currently showing leaves idx at -1,
        // and the method returns without posting.
        for (int i = 0; i < count; i = i + 1) {
            ShowingMenu entry = (ShowingMenu) items.get(i);
            if (menu == entry.menu) {
                idx = i;
                break;
            }
        }
        if (idx == -1)
            return;
        // next is the showing menu after the hovered one, or null when the hovered menu is last:
        // with two showing menus and idx 1, nextIndex 2 is out of range and next stays null.
        int nextIndex = idx + 1;
        ShowingMenu next = null;
        if (nextIndex < items.size()) {
            next = (ShowingMenu) items.get(nextIndex);
        }

        // Open the hovered submenu after a short delay
        PdfToImageState afterPop = new PdfToImageState(this, next, item, menu, 14, false);
        long pendingMs = SystemClock.uptimeMillis();
        // uptimeMillis is the clock postAtTime expects. The menu token lets onItemHoverExit cancel
        // this open if the pointer leaves within 200 ms.
        sheet.hoverHandler.postAtTime(afterPop, menu, pendingMs + 200);
    }

    /**
     * Type 10 returns the ModuleComponent's value. Any other type builds a ConsentInfoHolder from
     * target, cast to PdfActionHandler, and ConsentDefaults.DEFAULT_INFO, which is checked for
     * null first.
     */
    @Override
    public Object get() {
        switch (type) {
            case 10:
                return ((ModuleComponent)target).value;
            default:
                ConsentInfo consentInfo = ConsentDefaults.DEFAULT_INFO;
                ConsentChecks.checkNotNull(consentInfo);
                return new ConsentInfoHolder((PdfActionHandler) target, consentInfo);
        }
    }
}
