/*
 * Ad listener whose failure handling clears the application's nativeLoading flag, so another
 * native load may be started; mode 0 also reads the error message, and both modes otherwise behave
 * the same.
 */
package app.adsplash;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class InterstitialFailListener extends AdListener {

    public final int mode;
    public final MyApplication app;

    public InterstitialFailListener(MyApplication app, int mode) {
        this.mode = mode;
        this.app = app;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        MyApplication app = this.app;
        switch (this.mode) {
            case 0: {
                MyApplication current = MyApplication.instance;
                error.getMessage();
                app.nativeLoading = false;
                break;
            }
            default: {
                app.nativeLoading = false;
                break;
            }
        }
    }
}
