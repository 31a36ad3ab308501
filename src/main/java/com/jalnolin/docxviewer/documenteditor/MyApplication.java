/*
 * Application object that runs startup work, follows the foreground activity, reads a settings
 * payload cached in shared preferences and decides whether ads are loaded and shown. Most ad entry
 * points first run one gate: network reachable, no premium purchase, a parsed ModelResponseData,
 * adsAllowed set, AppA not 0, AppV not 27 and a non-blank unit id. A failed gate empties and hides
 * banner and native slots, and runs the pending ActionCallback for interstitial and app-open
 * callers. Loaded ads sit in interstitialAd and nativeAd, and the show methods use them or start a
 * load. adCallback is overwritten by each interstitial call and nulled once run.
 */
package com.jalnolin.docxviewer.documenteditor;

import tasks.ErrorHandler;

import androidx.browser.customtabs.CustomTabsIntent;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.d_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPremium;
import com.jalnolin.docxviewer.documenteditor.Model.ModelResponseData;
import com.jalnolin.docxviewer.documenteditor.Model.PageSizeOption;

import app.adsplash.ActionCallback;
import app.adsplash.ActivityNativeAdBinder;
import app.adsplash.AdFailListener;
import app.adsplash.AppInitTask;
import app.adsplash.AppOpenLoadCallback;
import app.adsplash.AppOpenManager;
import app.adsplash.BannerFailListener;
import app.adsplash.FrameNativeAdBinder;
import app.adsplash.InterstitialFailListener;
import app.adsplash.InterstitialLoadCallback;
import app.adsplash.NativeAdBinder;
import app.adsplash.NativeAdStorer;
import app.adsplash.NativeAdStorerAlt;
import app.adsplash.NoOpVideoCallback;

import app.listeners.LocaleAwareActivity;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registered as its own ActivityLifecycleCallbacks in onCreate, which keeps currentActivity
 * current. onStart, from DefaultLifecycleObserver, is the hook that offers an app-open ad once
 * this object observes a lifecycle.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Set to the system-created object in onCreate and handed out by getInstance. Being static, it
     * lives as long as the process does.
     */
    public static MyApplication instance;
    public boolean adShownFlag = false;
    /**
     * Created lazily on the first onStart that passes its checks, then reused each time the app
     * comes back to the foreground.
     */
    public AppOpenManager appOpenManager;
    public String pendingText = "";
    /**
     * Ready-to-show interstitial. When it is null, showInterstitialAd starts a load instead of
     * showing anything.
     */
    public InterstitialAd interstitialAd;

    /**
     * Both hold epoch milliseconds, and the frequency rule subtracts previous from current. While
     * previous is still 0, the difference is the whole epoch time, so the time check passes on the
     * first counted call.
     */
    public long previousInterstitialTime = 0;
    public long currentInterstitialTime = 0;
    /**
     * Application context stored in onCreate. Every preference helper below reads through it, so
     * they need onCreate to have run on this object.
     */
    public Context appContext;

    /**
     * Folder handles filled in by createAppDirectories. They stay null until that method has run.
     */
    public static File signatureDir;
    public static File watermarkDir;
    public static File jalnoLinDir;
    public static File textToPdfDir;
    /**
     * Latest started activity, or null after it is destroyed. onStart uses it to show the app-open
     * ad.
     */
    public Activity currentActivity;
    /**
     * Preloaded native ad. The show methods render it into a slot and then call loadNativeAd to
     * fetch the next one.
     */
    public NativeAd nativeAd;
    public int counterI = 0;
    public int counterJ = 0;
    public int counterK = 0;
    public int counterL = 0;
    public static boolean flagR = false;
    public static boolean flagS = false;
    public static boolean flagT = false;
    public static boolean flagU = false;
    public static boolean flagV = false;
    public static boolean flagW = false;
    public static boolean flagX = false;
    public static boolean flagY = false;
    public static boolean flagZ = false;
    /**
     * One worker thread, so tasks submitted here run one after another in the order they were
     * submitted. onCreate queues AppInitTask(this, 1) on it, and onTerminate shuts it down.
     */
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * In-flight guards, set to true right before a request is sent. While a flag is true, the
     * matching load methods return without sending another request. loadNativeAd and
     * loadNativeAdForSplash share nativeLoading, so a pending request from either one blocks both.
     */
    public boolean nativeLoading;
    public boolean interstitialLoading;
    /**
     * Action to run after an interstitial or app-open flow. Each show call replaces it, so an
     * older pending action is dropped if a new call arrives first.
     */
    public ActionCallback adCallback;
    /**
     * Master switch read by every gate. It is an AtomicBoolean so that a change made on one thread
     * is seen by the others.
     */
    public final AtomicBoolean adsAllowed = new AtomicBoolean(true);
    public static boolean isEnabled = true;
    // Reload requests read by Home's recent list, the favourites tab and the viewers' back key.
    public static boolean refreshRecentList = false;
    public static boolean refreshFileList = false;
    public static boolean returnToMain = false;
    public static boolean openMainOnBack = false;
    public static boolean isOpenFromOutside = false;
    public static boolean openedConvertedFile = false;
    // Document counts per type from Home's last scan.
    public int pdfCount;
    public int docCount;
    public int xlsCount;
    public int pptCount;
    /**
     * Counts interstitial requests that passed the gate. The counter rule shows an ad when this
     * count is a multiple of InterCount.
     */
    public int interstitialCounter = 0;

    /**
     * Returns the object stored by onCreate. If called before onCreate, it builds a bare instance
     * whose appContext is null, and onCreate later replaces it.
     */
    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    /**
     * Works out an anchored adaptive banner size from the container width converted to dp.
     * Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, which is truncated
     * to 392 dp.
     */
    public static AdSize getAdaptiveBannerSize(Activity act, ViewGroup adContainer) {
        Display display = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates toward zero, so the requested width never exceeds the space that was
        // measured.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, adWidth);
    }

    /**
     * Startup order matters here. The instance is published first and lifecycle tracking is
     * registered before any activity starts. Only then are the main-thread and background init
     * tasks queued.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Published before anything else, so getInstance returns this system-created object from
        // here on.
        instance = this;
        appContext = getApplicationContext();
        pendingText = "";

        // Registration is wrapped so that a failure here is only logged and the rest of startup
        // still runs.
        try {
            registerActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting defers AppInitTask(this, 0) to a later pass of the main looper, after onCreate
        // has returned, instead of running it inline.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new AppInitTask(this, 0));
        try {
            // Requests the messaging token asynchronously, with ErrorHandler(26) as the completion
            // listener. The try keeps a throw from aborting startup.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ErrorHandler(26));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs AppInitTask(this, 1) off the main thread, on the single background worker.
        backgroundExecutor.execute(new AppInitTask(this, 1));
    }

    /**
     * Assigns the static directory fields as a side effect. Signature and Watermark live in
     * internal files storage. TextToPDF lives in the cache directory, which the system may clear.
     * JalnoLin goes under the shared public Documents directory. The result of mkdirs() is not
     * checked.
     */
    public final void createAppDirectories() {
        // Each line assigns the static field inside the condition, so the field is set even when
        // the folder already exists. Only the mkdirs call depends on the check.
        if (!(signatureDir = new File(getFilesDir(), "Signature")).exists())
            signatureDir.mkdirs();
        if (!(watermarkDir = new File(getFilesDir(), "Watermark")).exists())
            watermarkDir.mkdirs();
        if (!(jalnoLinDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "JalnoLin")).exists())
            jalnoLinDir.mkdirs();
        if (!(textToPdfDir = new File(getCacheDir(), "TextToPDF")).exists()) textToPdfDir.mkdirs();
    }

    /**
     * Reads the PremiumPurchased flag from GetAppWiseSettingData, and a missing key counts as not
     * purchased. Every gate calls this, so one stored true turns all gated ads off.
     */
    public final Boolean isPremiumPurchased() {
        SharedPreferences settingPrefs = appContext.getSharedPreferences("GetAppWiseSettingData", Context.MODE_PRIVATE);
        return settingPrefs.getBoolean("PremiumPurchased", false);
    }

    /**
     * Parses the JSON stored under ResponseData on every call, so each getResponseData() in a gate
     * re-reads and re-parses it. When nothing is stored, the empty-string default makes Gson
     * return null, which is why callers test for null before using the result.
     */
    public final ModelResponseData getResponseData() {
        SharedPreferences settingPrefs = appContext.getSharedPreferences("GetAppWiseSettingData", Context.MODE_PRIVATE);
        String storedJSONResponse = settingPrefs.getString("ResponseData", "");
        return new Gson().fromJson(storedJSONResponse, ModelResponseData.class);
    }

    /**
     * A missing key means false, so the intro flag stays off until it is saved as true.
     */
    public final Boolean isShowIntroScreen() {
        SharedPreferences settingPrefs = appContext.getSharedPreferences("GetAppWiseSettingData", Context.MODE_PRIVATE);
        return settingPrefs.getBoolean("ShowIntroScreen", false);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this call already sees the new sort name.
     */
    public final void saveSortOrder(String sortName) {
        appContext.getSharedPreferences("GetAppWiseSettingData", Context.MODE_PRIVATE).edit().putString("SortWise", sortName).apply();
    }

    /**
     * Stops the background executor from taking new tasks. Android calls onTerminate only in
     * emulated processes, so on a device the worker is not shut down here.
     */
    @Override
    public final void onTerminate() {
        super.onTerminate();
        if (backgroundExecutor != null) {
            backgroundExecutor.shutdown();
        }
    }

    /**
     * Left empty because the callback interface requires every hook, but only the start and
     * destroy hooks do any work.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Tracks the most recently started activity. The field is cleared when that activity is
     * destroyed.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The identity check means that destroying an older activity after a newer one has started
        // does not clear the newer reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * Requests an interstitial when the gate allows it and none is already loading. The result
     * goes to InterstitialLoadCallback rather than being returned.
     */
    public final void loadInterstitialAd(Activity activity) {
        // Boolean.FALSE.equals compares the boxed result without unboxing it. Because of
        // short-circuit order, the network is checked before any preference is read.
        if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get())
            return;
        // An AppA of 0 or an AppV of 27 in the payload turns ads off; every gate tests these same
        // values.
        if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) return;
        // A blank tag, or the literal text null in any case, is treated as having no interstitial
        // unit.
        if (getResponseData().getgITag().isEmpty() || getResponseData().getgITag().equalsIgnoreCase("null"))
            return;
        // Guards against a second concurrent request. The flag is set only after all checks have
        // passed, so refused calls leave it untouched.
        if (interstitialLoading) return;
        System.currentTimeMillis();
        interstitialLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads with the application context and the gITag value as the unit id, so the request
        // does not hold on to the calling activity.
        InterstitialAd.load(activity.getApplicationContext(), getResponseData().getgITag(), adRequest, new InterstitialLoadCallback(this));
    }

    /**
     * Entry point for the splash screen. Any refusal runs the pending adCallback right away so the
     * splash flow can move on. Otherwise AppOpenLoadCallback receives the load result together
     * with the splash activity.
     */
    public final void loadAppOpenAd(ActivitySplash activitySplash) {
        if (Boolean.FALSE.equals(isNetworkAvailable(
                activitySplash)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get()) {
            if (adCallback != null) {
                adCallback.onComplete();
                adCallback = null;
            }
            return;
        }
        if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) {
            if (adCallback != null) {
                adCallback.onComplete();
                adCallback = null;
            }
            return;
        }
        // With no app-open unit, the splash still completes, and native and interstitial loads are
        // started for later screens. The two earlier refusals return without these preloads.
        if (getResponseData().getgAoTag().isEmpty() || getResponseData().getgAoTag().equalsIgnoreCase("null")) {
            if (adCallback != null) {
                adCallback.onComplete();
                adCallback = null;
            }

            loadNativeAdForSplash(activitySplash);
            loadInterstitialAd(activitySplash);

            return;
        }
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The request itself uses the application context; only the callback receives the splash
        // activity.
        AppOpenAd.load(appContext,
                getResponseData().getgAoTag(), adRequest,
                new AppOpenLoadCallback(this, activitySplash));
    }

    /**
     * Preloads a native ad for the shared nativeAd slot. NativeAdStorer(this) receives the loaded
     * ad, and InterstitialFailListener(this, 0) is set as the ad listener.
     */
    public final void loadNativeAd(Activity activity) {
        if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get())
            return;
        if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) return;
        if (getResponseData().getgNTag().isEmpty() || getResponseData().getgNTag().equalsIgnoreCase("null"))
            return;
        // nativeLoading is shared with loadNativeAdForSplash, so a request already out from either
        // method blocks this one.
        if (nativeLoading) return;
        nativeLoading = true;
        System.currentTimeMillis();
        AdLoader.Builder builder = new AdLoader.Builder(activity, getResponseData().getgNTag());
        builder.forNativeAd(new NativeAdStorer(this));

        // Video creatives start muted. The options are attached to the builder before build() is
        // called.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new InterstitialFailListener(this, 0)).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same checks and request as loadNativeAd, but built on the splash activity, with
     * NativeAdStorerAlt(this) as the receiver and listener variant 1.
     */
    public final void loadNativeAdForSplash(ActivitySplash splash) {
        if (Boolean.FALSE.equals(isNetworkAvailable(splash)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get())
            return;
        if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) return;
        if (getResponseData().getgNTag().isEmpty() || getResponseData().getgNTag().equalsIgnoreCase("null"))
            return;
        if (nativeLoading) return;
        nativeLoading = true;
        AdLoader.Builder builder = new AdLoader.Builder(splash, getResponseData().getgNTag());
        builder.forNativeAd(new NativeAdStorerAlt(this));

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new InterstitialFailListener(this, 1)).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns a non-null Boolean. The first test is true whenever the active network is connected
     * or connecting; its second alternative requires the first, so it adds no further case.
     * Example: an active network that is still connecting already gives true.
     */
    public static Boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean isAvailable = false;

        if (netInfo != null && netInfo.isConnectedOrConnecting() || (netInfo != null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable())) {
            isAvailable = true;
        } else {
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                try {
                    HttpURLConnection urlc = (HttpURLConnection) new URL("http://www.google.com").openConnection();
                    urlc.setConnectTimeout(3000);
                    urlc.connect();
                    if (urlc.getResponseCode() == 200)
                        isAvailable = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Reached when there is no active network or it is not connecting. Any network
                // whose type name is WIFI or MOBILE (in any case) and that is both connected and
                // available makes the result true.
                for (NetworkInfo networkInfo : cm.getAllNetworkInfo()) {
                    if ((networkInfo.getTypeName().equalsIgnoreCase("WIFI") || networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) && networkInfo.isConnected() && networkInfo.isAvailable()) {
                        isAvailable = true;
                    }
                }
            }
        }
        return isAvailable;
    }

    /**
     * First tries to open the page in Chrome as a custom tab. If that
     * throws, it falls back to a plain VIEW intent. Both failures are caught, so this method never
     * throws for a missing app.
     */
    public static void openWebsite(Activity activity) {
        // Builds a default custom-tab intent. Its startAnimationBundle is passed to startActivity
        // together with it.
        CustomTabsIntent builderData = new CustomTabsIntent.Builder().build();
        Uri uri = Uri.parse("https://studio.example/home");
        Intent intent = builderData.intent;
        try {
            // Pinning the intent to one package makes startActivity throw when that app is absent,
            // which sends control to the fallback below.
            intent.setPackage("com.android.chrome").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            activity.startActivity(intent, builderData.startAnimationBundle);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                intent2.addCategory(Intent.CATEGORY_BROWSABLE);
                // From API 30 the fallback adds FLAG_ACTIVITY_REQUIRE_NON_BROWSER, so it starts
                // only if a non-browser app handles the link. Otherwise the
                // ActivityNotFoundException is caught and logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                } else {
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.startActivity(intent2);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Builds a fresh raw ArrayList on each call, so callers may change it freely. Each
     * PageSizeOption carries a flag drawable, a label with the native name in brackets, an English
     * name and a language code, added in the order shown.
     */
    public static ArrayList getLanguageList() {
        ArrayList pageSizeList = new ArrayList();

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_english,
                "English (English)",
                "English",
                "en"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_chinese,
                "Chinese (中国人)",
                "Chinese",
                "zh"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_hindi,
                "Hindi (हिंदी)",
                "Hindi",
                "hi"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_spanish,
                "Spanish (Española)",
                "Spanish",
                "es"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_arabic,
                "Arabic (عربي)",
                "Arabic",
                "ar"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_french,
                "French (Français)",
                "French",
                "fr"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_bengali,
                "Bengali (বাংলা)",
                "Bengali",
                "bn"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_russian,
                "Russian (Русский)",
                "Russian",
                "ru"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_dutch,
                "Dutch (Nederlands)",
                "Dutch",
                "nl"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_portuguese,
                "Portuguese (Português)",
                "Portuguese",
                "pt"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_swahili,
                "Swahili (kiswahili)",
                "Swahili",
                "sw"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_indonesian,
                "Indonesian (Bahasa Indonesia)",
                "Indonesian",
                "in"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_urdu,
                "Urdu (اردو)",
                "Urdu",
                "ur"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_japanese,
                "Japanese (日本語)",
                "Japanese",
                "ja"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_german,
                "German (Deutsch)",
                "German",
                "de"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_hindi,
                "Punjabi (ਪੰਜਾਬੀ)",
                "Punjabi",
                "pa"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_persian,
                "Persian (\u0641\u0627\u0631\u0633\u06cc)",
                "Persian",
                "fa"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_indonesian,
                "Javanese (basa jawa)",
                "Javanese",
                "jv"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_vietnam,
                "Vietnamese (Tiếng Việt)",
                "Vietnamese",
                "vi"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_italian,
                "Italian (Italiana)",
                "Italian",
                "it"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_turkish,
                "Turkish (Türkçe)",
                "Turkish",
                "tr"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_hindi,
                "Marathi (मराठी)",
                "Marathi",
                "mr"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_hindi,
                "Telugu (తెలుగు)",
                "Telugu",
                "te"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_hindi,
                "Tamil (தமிழ்)",
                "Tamil",
                "ta"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_swedish,
                "Swedish (svenska)",
                "Swedish",
                "sv"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_korean,
                "Korean (한국인)",
                "Korean",
                "ko"));

        pageSizeList.add(new PageSizeOption(
                2131231199,
                "Hausa (Hausa)",
                "Hausa",
                "ha"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_thai,
                "Thai (แบบไทย)",
                "Thai",
                "th"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_hindi,
                "Gujarati (ગુજરાતી)",
                "Gujarati",
                "gu"));

        pageSizeList.add(new PageSizeOption(
                R.drawable.ic_flag_poland,
                "Polish (Polski)",
                "Polish",
                "pl"));

        return pageSizeList;
    }

    /**
     * Tries an app-open ad when the observed lifecycle starts. Only premium, payload, adsAllowed,
     * AppA and AppV are checked here; network and unit id are not. Any exception is caught and
     * logged.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        try {
            if (!isPremiumPurchased()) {
                ModelResponseData responseData = getResponseData();
                if (responseData != null && adsAllowed.get() && responseData.getAppA() != 0 && responseData.getAppV() != 27) {
                    // The manager is created once with whatever activity is current at that
                    // moment, possibly null, and kept for later starts.
                    if (appOpenManager == null)
                        appOpenManager = new AppOpenManager(this, currentActivity);
                    // Showing needs a live activity, so nothing is shown when no activity has
                    // started or the last one has been destroyed.
                    if (currentActivity != null) {
                        appOpenManager.showIfAvailable(currentActivity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a banner slot or hides it. Each refusal and any exception leave the container empty
     * and GONE, so the layout collapses instead of keeping blank space.
     */
    public final void showBannerAd(Activity activity, ViewGroup frameLayout) {
        try {
            if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get()) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getgBDocView().isEmpty() || getResponseData().getgBDocView().equalsIgnoreCase("null")) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            // The slot is made visible before the load. loadBannerAd repeats the same checks and
            // hides the slot again if they now fail.
            frameLayout.setVisibility(View.VISIBLE);
            loadBannerAd(activity, frameLayout);
        } catch (Exception e) {
            e.printStackTrace();
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same as showBannerAd, for a LocaleAwareActivity caller, and it passes the activity straight
     * to loadBannerAd.
     */
    public final void showBannerAdForHost(LocaleAwareActivity activity, ViewGroup frameLayout) {
        try {
            if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get()) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getgBDocView().isEmpty() || getResponseData().getgBDocView().equalsIgnoreCase("null")) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            frameLayout.setVisibility(View.VISIBLE);
            loadBannerAd(activity, frameLayout);
        } catch (Exception e) {
            e.printStackTrace();
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new AdView on every call, sized to the container and using the gBDocView unit id.
     * The AdView is not added to the container here; it is handed, with the container, to the
     * listener set at the end.
     */
    public final void loadBannerAd(Activity activity, ViewGroup frameLayout) {
        try {
            if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get()) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getgBDocView().isEmpty() || getResponseData().getgBDocView().equalsIgnoreCase("null")) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            frameLayout.setVisibility(View.VISIBLE);
            AdView mAdView = new AdView(activity);
            mAdView.setAdUnitId(getResponseData().getgBDocView());
            // The size comes from the container's current width, which falls back to the screen
            // width if the container has not been measured yet.
            mAdView.setAdSize(getAdaptiveBannerSize(activity, frameLayout));
            Bundle extras = new Bundle();
            // Network extras for the AdMob adapter ask for a collapsible banner anchored to the
            // top.
            extras.putString("collapsible", "top");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new com.google.ads.mediation.e_2(frameLayout, mAdView));
        } catch (Exception e) {
            e.printStackTrace();
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
        }
    }

    /** The interstitial with frequency spacing, for a caller that holds an activity's context. */
    public final void showInterstitial(Context context, ActionCallback callback) {
        showInterstitialWithFrequency((Activity) context, callback);
    }

    /** Runs the action for a premium user and sends anyone else to the premium screen. */
    public final void checkPremium(Activity activity, ActionCallback callback) {
        if (isPremiumPurchased()) {
            callback.onComplete();
        } else {
            activity.startActivity(new Intent(activity, ActivityPremium.class));
        }
    }

    /**
     * Decides on each call whether to show an interstitial, using the payload's tSec and
     * InterCount. After the gate, interstitialCounter goes up by one and currentInterstitialTime
     * is stamped. An ad is shown when the chosen rule passes; otherwise adCallback runs at once.
     */
    public final void showInterstitialWithFrequency(Activity activity, ActionCallback callback) {
        // Stored first, so every exit below, including the catch, finds the action in adCallback.
        adCallback = callback;
        try {
            if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get()) {
                if (adCallback != null) {
                    adCallback.onComplete();
                    adCallback = null;
                }

                return;
            }

            if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) {
                if (adCallback != null) {
                    adCallback.onComplete();
                    adCallback = null;
                }

                return;
            }

            if (getResponseData().getgITag().isEmpty() || getResponseData().getgITag().equalsIgnoreCase("null")) {
                if (adCallback != null) {
                    adCallback.onComplete();
                    adCallback = null;
                }

                return;
            }

            // Only calls that pass the gate advance the counter, so refused calls do not bring the
            // next counter-based show any closer.
            interstitialCounter++;
            currentInterstitialTime = System.currentTimeMillis();

            // With both values set, either condition is enough. Example: tSec 30 and InterCount 3
            // give a 30000 ms gap. A call made 10 s after previousInterstitialTime still shows an
            // ad if it is the third, sixth or ninth counted call.
            if (getResponseData().gettSec() != null && getResponseData().gettSec() != 0 && getResponseData().getInterCount() != null && getResponseData().getInterCount() != 0) {
                //Both time duration and counter available
                long timeGapInMillise = 1000 * getResponseData().gettSec();
                // Counter example with InterCount 3: counted calls 1 and 2 run the action without
                // an ad. Call 3 gives 3 % 3 == 0 and shows an ad, and so do calls 6, 9 and so on.
                if ((currentInterstitialTime - previousInterstitialTime) >= timeGapInMillise || (interstitialCounter % getResponseData().getInterCount() == 0))
                    showInterstitialAd(activity);
                else if (adCallback != null) {
                    adCallback.onComplete();
                    adCallback = null;
                }
            } else if (getResponseData().gettSec() != null && getResponseData().gettSec() != 0) {
                //Time duration available
                long timeGapInMillise = 1000 * getResponseData().gettSec();
                // Time-only rule: an ad is shown once at least tSec seconds separate
                // currentInterstitialTime from previousInterstitialTime. For example, tSec 45
                // requires a 45000 ms gap.
                if ((currentInterstitialTime - previousInterstitialTime) >= timeGapInMillise)
                    showInterstitialAd(activity);
                else if (adCallback != null) {
                    adCallback.onComplete();
                    adCallback = null;
                }
            } else if (getResponseData().getInterCount() != null && getResponseData().getInterCount() != 0) {
                //Counter available
                if ((interstitialCounter % getResponseData().getInterCount()) == 0)
                    showInterstitialAd(activity);
                else if (adCallback != null) {
                    adCallback.onComplete();
                    adCallback = null;
                }
            } else if (adCallback != null) {
                // When neither tSec nor InterCount is set, this method shows no interstitial and
                // the action runs straight away.
                adCallback.onComplete();
                adCallback = null;
            }
        } catch (Exception e) {
            // Any exception still runs the pending action, so the caller's flow does not stall.
            e.printStackTrace();
            if (adCallback != null) {
                adCallback.onComplete();
                adCallback = null;
            }
        }
    }

    /**
     * Export variant with no time or counter rule. Every call that passes the gate logs
     * export_screen_show, with export_inter_ad set to 1, and then tries to show.
     */
    public final void showExportInterstitial(Activity activity, ActionCallback callback) {
        adCallback = callback;
        try {
            if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get()) {
                if (adCallback != null) {
                    adCallback.onComplete();
                    adCallback = null;
                }

                return;
            }

            if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) {
                if (adCallback != null) {
                    adCallback.onComplete();
                    adCallback = null;
                }

                return;
            }

            if (getResponseData().getgITag().isEmpty() || getResponseData().getgITag().equalsIgnoreCase("null")) {
                if (adCallback != null) {
                    adCallback.onComplete();
                    adCallback = null;
                }

                return;
            }

            final String JalnoLinStatusAppV = "export_inter_ad";

            Bundle JalnoLinStatusBundle = new Bundle();
            JalnoLinStatusBundle.putString(JalnoLinStatusAppV, "1");
            FirebaseAnalytics JalnoLinStatusFirebase = FirebaseAnalytics.getInstance(activity);
            // The event is logged before the show attempt, so it also counts attempts where no ad
            // was loaded.
            JalnoLinStatusFirebase.logEvent("export_screen_show", JalnoLinStatusBundle);

            showInterstitialAd(activity);
        } catch (Exception e) {
            e.printStackTrace();
            if (adCallback != null) {
                adCallback.onComplete();
                adCallback = null;
            }
        }
    }

    /**
     * Shows the loaded interstitial and attaches d_2(this, activity) as its full-screen callback;
     * adCallback is not run here in that case. With nothing loaded, it starts a load, which the
     * gate or the in-flight guard may still refuse, and runs adCallback at once so the action is
     * not held up.
     */
    public final void showInterstitialAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new d_2(this, activity));
        } else {
            // The load is started before the callback runs, so a later request may find an ad
            // ready.
            loadInterstitialAd(activity);
            if (adCallback != null) {
                adCallback.onComplete();
                adCallback = null;
            }
        }
    }

    /**
     * Fills a native slot. A cached nativeAd is inflated into a view and shown immediately, and
     * loadNativeAd then fetches a replacement. Without a cached ad, a direct request is made;
     * ActivityNativeAdBinder receives that ad for this container, and AdFailListener variant 1
     * handles failure.
     */
    public final void showNativeAd(Activity activity, ViewGroup frameLayout) {
        try {
            if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get()) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getgNTag().isEmpty() || getResponseData().getgNTag().equalsIgnoreCase("null")) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            frameLayout.setVisibility(View.VISIBLE);
            if (nativeAd != null) {
                // Inflated with attachToRoot false, so layout params come from the container but
                // the view is added only after the old contents are removed.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(2131558469, frameLayout, false);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                // Preloads the next ad. nativeAd itself is not cleared here, and the request is
                // skipped while nativeLoading is set.
                loadNativeAd(activity);
            } else {
                AdLoader.Builder builder = new AdLoader.Builder(activity, getResponseData().getgNTag());
                builder.forNativeAd(new ActivityNativeAdBinder(this, activity, frameLayout));

                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

                builder.withNativeAdOptions(adOptions);

                AdLoader adLoader = builder.withAdListener(new AdFailListener(this, frameLayout, activity, 1)).build();

                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Registers each asset view with the NativeAdView, then shows or hides each one depending on
     * whether the ad supplies that asset. Objects.requireNonNull makes a layout that lacks one of
     * the ids fail at once with a NullPointerException.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        // With no media content the media view is hidden; otherwise the content is handed to the
        // media view.
        if (nativeAd.getMediaContent() == null) {
            Objects.requireNonNull(adView.getMediaView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getMediaView()).setVisibility(View.VISIBLE);
            Objects.requireNonNull(adView.getMediaView()).setMediaContent(nativeAd.getMediaContent());
        }
        if (nativeAd.getHeadline() == null) {
            Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getHeadlineView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            // The icon is filled only when its view is already VISIBLE in the inflated layout. A
            // layout that starts the icon hidden keeps it hidden even when the ad has an icon.
            if (Objects.requireNonNull(adView.getIconView()).getVisibility() == View.VISIBLE) {
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.GONE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // getStarRating returns a Double, which floatValue converts for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.GONE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.GONE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Tells the SDK that the native ad view has been populated with this ad.
        adView.setNativeAd(nativeAd);
        // Get the video controller for the ad.
        VideoController vc = nativeAd.getMediaContent() != null ? ((MediaContent) nativeAd.getMediaContent()).getVideoController() : null;
        // Video lifecycle events go to NoOpVideoCallback, and only when the media content has
        // video.
        if (nativeAd.getMediaContent() != null) {
            if (nativeAd.getMediaContent().hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new NoOpVideoCallback());
            }
        }
    }

    /**
     * Same flow as showNativeAd, for a FragmentActivity and a FrameLayout, with a different
     * inflated layout. A direct load goes to FrameNativeAdBinder, and AdFailListener variant 0
     * handles failure.
     */
    public final void showNativeAdInLayout(FragmentActivity activity, FrameLayout frameLayout) {
        try {
            if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get()) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getgNTag().isEmpty() || getResponseData().getgNTag().equalsIgnoreCase("null")) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            frameLayout.setVisibility(View.VISIBLE);
            if (nativeAd != null) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(2131558468, frameLayout, false);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                // Starts the next preload after the cached ad has been placed in the slot.
                loadNativeAd(activity);
            } else {
                AdLoader.Builder builder = new AdLoader.Builder(activity, getResponseData().getgNTag());
                builder.forNativeAd(new FrameNativeAdBinder(this, activity, frameLayout));

                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

                builder.withNativeAdOptions(adOptions);

                AdLoader adLoader = builder.withAdListener(new AdFailListener(this, frameLayout, activity, 0)).build();

                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow again for any ViewGroup. NativeAdBinder receives a direct load, and
     * BannerFailListener handles failure.
     */
    public final void showNativeAdInGroup(FragmentActivity activity, ViewGroup frameLayout) {
        try {
            if (Boolean.FALSE.equals(isNetworkAvailable(activity)) || isPremiumPurchased() || getResponseData() == null || !adsAllowed.get()) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getAppA() == 0 || getResponseData().getAppV() == 27) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            if (getResponseData().getgNTag().isEmpty() || getResponseData().getgNTag().equalsIgnoreCase("null")) {
                frameLayout.removeAllViews();
                frameLayout.setVisibility(View.GONE);
                return;
            }

            frameLayout.setVisibility(View.VISIBLE);
            if (nativeAd != null) {
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                        .inflate(2131558468, frameLayout, false);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                // Starts the next preload once the cached ad is in place; it is skipped while
                // nativeLoading is set.
                loadNativeAd(activity);
            } else {
                AdLoader.Builder builder = new AdLoader.Builder(activity, getResponseData().getgNTag());
                builder.forNativeAd(new NativeAdBinder(this, activity, frameLayout));

                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

                builder.withNativeAdOptions(adOptions);

                AdLoader adLoader = builder.withAdListener(new BannerFailListener(this, frameLayout, activity, 0)).build();

                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
        }
    }
}
