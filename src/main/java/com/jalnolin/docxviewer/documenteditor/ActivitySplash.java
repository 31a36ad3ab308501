/*
 * Shows the splash layout, starts a SplashTimer and gathers ad consent through the shared
 * ConsentHolder. When online and ads may be requested, it marks ads allowed and queues one
 * ScheduledTask on a single background thread; when offline, it goes straight to loadAdOrProceed.
 * loadAdOrProceed stores a SplashNavigator as MyApplication.adCallback and then picks one of four
 * paths: a banner, an app-open ad, an immediate callback or a delayed action. onActivityResult is
 * the routing point: request 1000 with RESULT_OK opens pendingUri through openDocumentFromUri, and
 * every other result chooses the language, intro, permission or main screen. A failed document
 * open re-enters that routing with a cancel result.
 */
package com.jalnolin.docxviewer.documenteditor;

import bindings.ViewBindingHelper;

import androidx.core.content.ContextCompat;

import app.dispatch.TaskDispatcher;

import app.wrapper.TaggedDelegate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.ErrorCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.fn;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityIntro;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLanguage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMain;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPermission;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import tasks.ClickAction;

import app.adsplash.ConsentHolder;
import app.adsplash.SplashNavigator;
import app.adsplash.SplashTimer;

import base.HostActivity;



import tasks.ScheduledTask;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;


public class ActivitySplash extends HostActivity {
    public long startTime;
    /**
     * Read by onActivityResult for request 1000 with RESULT_OK, which passes it to
     * openDocumentFromUri.
     */
    public Uri pendingUri;
    public ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedDelegate(23, this));
    public static final int DEFAULT_MODE = 0;

    /**
     * getAndSet(true) in onCreate lets only the first check queue the ScheduledTask; any later
     * check sees true and skips it.
     */
    public final AtomicBoolean workStarted = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * One worker thread, so queued tasks run one after another off the main thread; once onDestroy
     * shuts it down, the isShutdown check in onCreate refuses new work.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Points at the process-wide ConsentHolder.instance, which onCreate creates lazily from the
     * application context.
     */
    public ConsentHolder appHelper;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every resource this activity resolves comes from the context returned by
        // AppUtils.getLocaleContext, because it replaces the base before any view is inflated.
        Context localizedContext = AppUtils.getLocaleContext(newBase);
        super.attachBaseContext(localizedContext);
    }

    /**
     * Installs a SplashNavigator as the application's adCallback before branching, so each ad path
     * can finish the splash through it. The early else branch covers being offline, premium,
     * having no response data or ads not being allowed.
     */
    public final void loadAdOrProceed() {
        MyApplication application = MyApplication.getInstance();
        final ViewGroup adContainer = findViewById(R.id.adContainerView);
        application.adCallback = new SplashNavigator(ActivitySplash.this);

        try {
            if (MyApplication.isNetworkAvailable(ActivitySplash.this) && !application.isPremiumPurchased()
                    && application.getResponseData() != null && application.adsAllowed.get()) {
                // Ads are shown only when getAppA() is non-zero and getAppV() is not 27; otherwise
                // the callback fires at once.
                if (application.getResponseData().getAppA() != 0 && application.getResponseData().getAppV() != 27) {
                    // The banner unit id must be non-empty and must not be the text "null" in any
                    // case; if it fails this check, the container is hidden and an app-open ad is
                    // loaded instead.
                    if (!application.getResponseData().getgBTag().isEmpty() && !application.getResponseData().getgBTag().equalsIgnoreCase("null")) {
                        adContainer.setVisibility(View.VISIBLE);
                        final AdView adView = new AdView(ActivitySplash.this);
                        adView.setAdUnitId(application.getResponseData().getgBTag());
                        // The adaptive banner size is derived from the container view, so the
                        // container must already be in the layout.
                        adView.setAdSize(MyApplication.getAdaptiveBannerSize(ActivitySplash.this, adContainer));
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView.loadAd(adRequest);

                        adView.setAdListener(new fn(application, adContainer, ActivitySplash.this, adView));
                    } else {
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.GONE);
                        application.loadAppOpenAd(ActivitySplash.this);
                    }
                } else {
                    // Completing and then clearing adCallback means this reference cannot trigger
                    // the navigation a second time.
                    if (application.adCallback != null) {
                        application.adCallback.onComplete();
                        application.adCallback = null;
                    }
                }
            } else {
                // Handler() with no Looper binds to the calling thread's looper, so the
                // ClickAction runs on that thread after 1500 ms.
                new Handler().postDelayed(new ClickAction(1, application), 1500);
            }

        } catch (Exception e) {
            // Any exception while setting up the ad still completes the callback once, so the
            // navigation step is not lost.
            e.printStackTrace();
            if (MyApplication.getInstance().adCallback != null) {
                MyApplication.getInstance().adCallback.onComplete();
                MyApplication.getInstance().adCallback = null;
            }
        }
    }

    /**
     * Files ending in ".pdf" (any case) open in the PDF viewer; everything else opens in the
     * document reader. The splash finishes in both cases. If the URI can't be resolved, the
     * exception is logged and the splash falls back to normal routing.
     */
    public final void openDocumentFromUri(Uri fileUri) {
        try {
            // Set before resolving the file; cleared again when opening fails.
            MyApplication.isOpenFromOutside = true;
            File file;
            // new File(null) throws NullPointerException, so an unresolvable URI lands in the
            // catch below.
            file = new File(AppUtils.getFilePathFromUri(ActivitySplash.this, fileUri));
            ModelDocument modelDocument = new ModelDocument();
            modelDocument.path = file.getAbsolutePath();
            modelDocument.name = file.getName();
            // length() and lastModified() return 0 for a missing file, so these fields can be zero
            // without an exception.
            modelDocument.size = file.length();
            modelDocument.date = file.lastModified();
            if (file.getName().toLowerCase().endsWith(".pdf")) {
                Intent intent = new Intent(ActivitySplash.this, ActivityPdfViewer.class);
                // The PDF viewer receives the whole ModelDocument under "model", while the reader
                // below gets only the path and name strings.
                intent.putExtra("model", modelDocument);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(ActivitySplash.this, ActivityReadAllDoc.class);
                intent.putExtra("filePath", modelDocument.getPath());
                intent.putExtra("FileName", file.getName());
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyApplication.isOpenFromOutside = false;
            // Request code 0 with RESULT_CANCELED skips the request-1000 branch, so normal screen
            // routing runs before this activity finishes.
            onActivityResult(0, RESULT_CANCELED, null);
            finish();
        }
    }

    /**
     * With a 3600 s minimum fetch interval, a repeat fetch within an hour is served from cached
     * values; fetchAndActivate fetches and applies the values in one call.
     */
    public final void fetchRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        TaskDispatcher completeListener = new TaskDispatcher(10, ActivitySplash.this, firebaseRemoteConfig);
        // the listener runs on the main thread and is dropped when this activity stops
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, completeListener);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK opens a document; every other pair, including the
        // cancel from openDocumentFromUri, falls through to routing.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            openDocumentFromUri(pendingUri);
        } else {
            boolean showIntro = MyApplication.getInstance().isShowIntroScreen();
            boolean showLanguage = MyApplication.getInstance().appContext
                    .getSharedPreferences("GetAppWiseSettingData", Context.MODE_PRIVATE).getBoolean("LanguageShow", false);
            // The language screen comes first until "LanguageShow" is true. After that, a false
            // isShowIntroScreen() leads to the intro, and otherwise to permissions or main.
            if (showLanguage) {
                if (!showIntro) {
                    startActivity(new Intent(ActivitySplash.this, ActivityIntro.class));
                } else {
                    // On Android 11 (R) and later, all-files access plus CAMERA decide the route;
                    // below R, WRITE, READ and CAMERA must all be granted. Any missing grant opens
                    // ActivityPermission with which=5.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            startActivity(new Intent(ActivitySplash.this, ActivityPermission.class).putExtra("which", 5));
                        } else {
                            if (ContextCompat.checkSelfPermission(ActivitySplash.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                startActivity(new Intent(ActivitySplash.this, ActivityPermission.class).putExtra("which", 5));
                            } else {
                                startActivity(new Intent(ActivitySplash.this, ActivityMain.class));
                            }
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(ActivitySplash.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ActivitySplash.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(ActivitySplash.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            startActivity(new Intent(ActivitySplash.this, ActivityPermission.class).putExtra("which", 5));
                        } else {
                            startActivity(new Intent(ActivitySplash.this, ActivityMain.class));
                        }
                    }
                }
            } else {
                // Here "which" is the string "splash", while the permission screen gets the int 5.
                startActivity(new Intent(ActivitySplash.this, ActivityLanguage.class).putExtra("which", "splash"));
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is inflated without a parent and then cast to RelativeLayout, so the layout's
        // root must be that type.
        View rootView = getLayoutInflater().inflate(2131558463, null, false);
        // the splash layout must contain its animation view
        if ((LottieAnimationView) ViewBindingHelper.findChildViewById(rootView, 2131362383) == null) {
            String resourceName = rootView.getResources().getResourceName(2131362383);
            // Failing fast puts the missing view's resource name in the exception message.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((RelativeLayout) rootView);
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedDelegate(23, this));
        new SplashTimer(this).start();
        Context context = getApplicationContext();
        // The lazy singleton holds the application context, so it outlives this activity and is
        // reused on later launches in the same process.
        if (ConsentHolder.instance == null) {
            ConsentHolder.instance=new ConsentHolder(context);
        }
        appHelper = ConsentHolder.instance;
        // When offline, consent is skipped and loadAdOrProceed's offline branch posts the delayed
        // ClickAction.
        if (MyApplication.isNetworkAvailable(ActivitySplash.this)) {
            ConsentHolder helper = this.appHelper;
            SplashNavigator navigator = new SplashNavigator(this);
            // request a consent information update in the background
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this).build();
            ConsentRequestParameters requestParams = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false).setConsentDebugSettings(debugSettings).build();
            // Success and failure listeners share one SplashNavigator, so either outcome can drive
            // navigation.
            TaskDispatcher successListener = new TaskDispatcher(11, this, navigator);
            ErrorCallback failureListener = new ErrorCallback(19, navigator);
            helper.config.requestConsentInfoUpdate(this, requestParams, successListener, failureListener);
            // requestConsentInfoUpdate is asynchronous, so canRequestAds here reads the consent
            // state already held, not the result of this request.
            if (appHelper.config.canRequestAds()) {
                MyApplication.getInstance().adsAllowed.set(true);
                if (!workStarted.getAndSet(true)) {
                    // execute on a shut-down executor would throw RejectedExecutionException, so
                    // the isShutdown check guards against that.
                    if (executor != null && !executor.isShutdown()) {
                        executor.execute(new ScheduledTask(23, this));
                    }
                }
            }
        } else {
            loadAdOrProceed();
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // shutdown lets an already queued or running ScheduledTask finish without interrupting
            // it, but accepts no new tasks.
            if (executor != null) {
                executor.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
