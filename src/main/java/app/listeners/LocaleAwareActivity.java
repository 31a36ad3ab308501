/*
 * Passes every base context through AppUtils.getLocaleContext before the activity attaches it, so
 * subclasses run on the context AppUtils returns.
 */
package app.listeners;

import android.content.Context;

import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import base.HostActivity;

public abstract class LocaleAwareActivity extends HostActivity {

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(AppUtils.getLocaleContext(context));
    }
}
