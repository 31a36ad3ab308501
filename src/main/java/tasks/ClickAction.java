package tasks;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityExit;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import app.dispatch2.TaskDispatcher;
import app.listeners.AiWritingCallback;
import app.listeners.MultiCallback2;

/**
 * Deferred steps of the app's screens, chosen by kind. Kind 1 moves the splash on once its wait
 * without an ad is over (the app's pending ad callback runs once). Kind 4 scrolls the AI chat to its
 * newest reply. Kind 5 ends the exit screen, and with it every screen of the app, once its pause is
 * over. Kind 9 shows the premium offer's price once the product is known; kind 10 tells the user
 * that the consumed purchase turned premium on and closes the offer.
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
