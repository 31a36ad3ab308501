package tasks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityExit;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.CollageView.CollageAsyncTask;

import app.dispatch2.TaskDispatcher;
import app.listeners.AiWritingCallback;
import app.listeners.MultiCallback2;
import app.ui2.ProcessTask;

/**
 * Deferred steps of the app's screens, chosen by kind. Kind 1 moves the splash on once its wait
 * without an ad is over (the app's pending ad callback runs once). Kind 4 scrolls the AI chat to its
 * newest reply. Kind 5 ends the exit screen, and with it every screen of the app, once its pause is
 * over. Kind 6 tells the lock screen's user that the chosen PDF could not be opened and closes the
 * password prompt; kind 7 shows the lock task's progress dialog before the PDF is protected. Kind 8
 * gives the PDF maker's action bar its up arrow under the screen's own title. Kind 9 shows the
 * premium offer's price once the product is known; kind 10 tells the user that the consumed purchase
 * turned premium on and closes the offer.
 */
public final class ClickAction implements Runnable {

    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            MyApplication app = (MyApplication) target;
            if (app.adCallback != null) {
                app.adCallback.onComplete();
                app.adCallback = null;
            }
        }
        if (kind == 4) {
            ((NestedScrollView) ((AiWritingCallback) target).activity.binding.nestedScrollView).fullScroll(View.FOCUS_DOWN);
        }
        if (kind == 5) {
            ((ActivityExit) target).finishAffinity();
        }
        if (kind == 6) {
            ActivityLockUnlockPDF activity = (ActivityLockUnlockPDF) ((ProcessTask) target).target;
            Toast.makeText(activity, activity.getString(R.string.cannot_open_file), Toast.LENGTH_SHORT).show();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment) ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            activity.adapter.clearSelection();
        }
        if (kind == 7) {
            CollageAsyncTask task = (CollageAsyncTask) target;
            if (!((ActivityLockUnlockPDF) task.owner).isFinishing()) ((Dialog) task.payload).show();
        }
        if (kind == 8) {
            ActionBar actionBar = ((ActivityPDFMaker) target).getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (kind == 9) {
            ActivityPremium premium = (ActivityPremium) ((MultiCallback2) target).target;
            TextView price = premium.findViewById(R.id.price);
            price.setText(premium.productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            price.setVisibility(View.VISIBLE);
        }
        if (kind == 10) {
            ActivityPremium premium = (ActivityPremium) ((TaskDispatcher) target).second;
            Toast.makeText(premium, premium.getString(R.string.already_premium), Toast.LENGTH_SHORT).show();
            premium.finish();
        }
    }
}
