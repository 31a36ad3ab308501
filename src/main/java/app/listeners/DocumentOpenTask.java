package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.wxiwei.office.officereader.database.DBService;
import com.wxiwei.office.system.FileKit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import common.ConnectionManager;
import convert.task.ConvertType;
import eventbus.EventBus;
import eventbus.EventBusException;
import eventbus.Subscribe;
import eventbus.SubscriberMethod;
import eventbus.SubscriberMethodFinder;
import platform.PlatformDetector;
import util.StringUtils;

/**
 * Runs on behalf of the reader activity. Mode 0 does the whole first-open setup of the document
 * screen. Any other mode forwards one action event to mainControl.
 */
public final class DocumentOpenTask implements Runnable {
    public final int mode;
    public final ActivityReadAllDoc activity;

    public DocumentOpenTask(ActivityReadAllDoc activityReadAllDoc, int mode) {
        this.mode = mode;
        this.activity = activityReadAllDoc;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ActivityReadAllDoc activity = this.activity;
                Intent intent = activity.getIntent();
                activity.database = new DBService(activity.getApplicationContext());
                // The "filePath" extra takes precedence. Only when it is absent is the path
                // resolved from the intent's data URI, and that must give a non-null string or new
                // File throws.
                String extraPath = intent.getStringExtra("filePath");
                activity.filePath = extraPath;
                if (extraPath == null) {
                    activity.filePath = new File(AppUtils.getFilePathFromUri(activity, intent.getData())).getAbsolutePath();
                }
                // For a missing file, length() and lastModified() both return 0, so the model is
                // still built.
                File file = new File(activity.filePath);
                activity.document = new ModelDocument();
                activity.document.path = file.getAbsolutePath();
                activity.document.name = file.getName();
                activity.document.size = file.length();
                activity.document.date = file.lastModified() * 1000;
                // The fallback name is the text after the last separator: "/sdcard/a.docx" gives
                // index 7 and "a.docx". A separator only at index 0 keeps the whole path. A
                // trailing separator gives an empty name.
                if (TextUtils.isEmpty(activity.documentName)) {
                    int lastIndexOf = activity.filePath.lastIndexOf(File.separator);
                    if (lastIndexOf > 0) {
                        activity.documentName = activity.filePath.substring(lastIndexOf + 1);
                    } else {
                        activity.documentName = activity.filePath;
                    }
                }
                // Only formats FileKit supports are recorded in the "openedfiles" recent list.
                if (FileKit.instance().isSupport(activity.filePath)) {
                    activity.database.insertRecentFiles("openedfiles", activity.filePath);
                }
                // The header with the name and back button is added to appFrame before openFile
                // starts.
                activity.emptyView = LayoutInflater.from(activity).inflate(R.layout.activity_read_all_doc, null, false);
                ((TextView) activity.emptyView.findViewById(R.id.txtName)).setText(activity.documentName);
                activity.emptyView.findViewById(R.id.imgBack).setOnClickListener(new ReadAllDocBackListener(activity));
                activity.appFrame.addView(activity.emptyView);
                activity.mainControl.openFile(activity.filePath);
                // Bottom-bar views are looked up once here and used after the registration below.
                LinearLayout topLayout = activity.bottomBar.findViewById(R.id.layoutTop);
                LinearLayout favoriteLayout = activity.bottomBar.findViewById(R.id.layoutFavorite);
                LinearLayout shareLayout = activity.bottomBar.findViewById(R.id.layoutShare);
                LinearLayout menuLayout = activity.bottomBar.findViewById(R.id.layoutMenu);
                ImageView favoriteIcon = activity.bottomBar.findViewById(R.id.imgTopFavorite);
                LinearLayout standardLayout = activity.bottomBar.findViewById(R.id.standardFunction);
                LinearLayout convertLayout = activity.bottomBar.findViewById(R.id.convertFunction);
                // Register the activity with the event bus unless it already is
                EventBus eventBus = EventBus.getDefault();
                boolean registered;
                // This is the same monitor that subscribe runs under at the end of this block.
                synchronized (eventBus) {
                    registered = eventBus.typesBySubscriber.containsKey(activity);
                }
                if (!registered) {
                    if (PlatformDetector.isAndroidSdkAvailable()) {
                        try {
                            // Keeps the checked catch clause below legal
                            if (false) {
                                throw (ClassNotFoundException) null;
                            }
                            // Reading the static field loads the Android components class. Off
                            // Android this step is skipped.
                            AndroidComponentsImpl components = AndroidComponentsImpl.c;
                        } catch (ClassNotFoundException e) {
                            throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
                        }
                    }
                    Class subscriberClass = activity.getClass();
                    // Subscriber methods are searched once per class, and later opens reuse the
                    // cached list.
                    List list = (List) SubscriberMethodFinder.METHOD_CACHE.get(subscriberClass);
                    if (list == null) {
                        // Take a pooled find state or create a new one
                        ConnectionManager connectionManager = null;
                        // Up to four find states are pooled. A taken slot is nulled so no two
                        // searches share one state.
                        synchronized (SubscriberMethodFinder.FIND_STATE_POOL) {
                            for (int i = 0; i < 4; i++) {
                                ConnectionManager[] pool = SubscriberMethodFinder.FIND_STATE_POOL;
                                ConnectionManager pooled = pool[i];
                                if (pooled != null) {
                                    pool[i] = null;
                                    connectionManager = pooled;
                                    break;
                                }
                            }
                        }
                        if (connectionManager == null) {
                            connectionManager = new ConnectionManager();
                        }
                        // Reset for each search, since a pooled state keeps fields from its last
                        // use.
                        connectionManager.subscriberClass = subscriberClass;
                        connectionManager.usedPublicMethods = false;
                        // Walks from the subscriber class up through its superclasses until
                        // subscriberClass is null.
                        while (true) {
                            Class currentClass = (Class) connectionManager.subscriberClass;
                            if (currentClass == null) {
                                break;
                            }
                            Method[] declaredMethods;
                            try {
                                // getDeclaredMethods can fail when a signature refers to a class
                                // that cannot be loaded. getMethods is then tried instead.
                                declaredMethods = currentClass.getDeclaredMethods();
                            } catch (Throwable e) {
                                try {
                                    declaredMethods = ((Class) connectionManager.subscriberClass).getMethods();
                                } catch (LinkageError linkageError) {
                                    String message = StringUtils.concat("Could not inspect methods of "
                                            .concat(((Class) connectionManager.subscriberClass).getName()),
                                            ". Please make this class visible to EventBus annotation processor to avoid reflection.");
                                    throw new EventBusException(message, linkageError);
                                }
                                // getMethods already includes inherited public methods, so the
                                // superclass walk ends after this class.
                                connectionManager.usedPublicMethods = true;
                            }
                            for (Method method : declaredMethods) {
                                int modifiers = method.getModifiers();
                                // Public only; skip abstract, static, bridge and synthetic methods
                                if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                                    Class<?>[] parameterTypes = method.getParameterTypes();
                                    // Exactly one parameter is required, and its type is the event
                                    // type the method receives.
                                    if (parameterTypes.length == 1) {
                                        Subscribe subscribe = method.getAnnotation(Subscribe.class);
                                        if (subscribe != null) {
                                            Class<?> eventType = parameterTypes[0];
                                            HashMap typeToMethodMap = (HashMap) connectionManager.typeToMethodMap;
                                            // The first method for an event type is stored
                                            // directly. On a collision the earlier method is
                                            // re-checked through checkAdd and replaced by the
                                            // state object itself. After that, previous is no
                                            // longer a Method for this type, so only the new
                                            // method is checked.
                                            Object previous = typeToMethodMap.put(eventType, method);
                                            boolean add;
                                            if (previous == null) {
                                                add = true;
                                            } else {
                                                if (previous instanceof Method) {
                                                    if (!connectionManager.checkAdd((Method) previous, eventType)) {
                                                        // Thrown when checkAdd rejects the method already
                                                        // stored.
                                                        throw new IllegalStateException();
                                                    }
                                                    typeToMethodMap.put(eventType, connectionManager);
                                                }
                                                add = connectionManager.checkAdd(method, eventType);
                                            }
                                            if (add) {
                                                ((ArrayList) connectionManager.subscriberMethods).add(new SubscriberMethod(method, eventType, subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
                                            }
                                        }
                                    }
                                }
                            }
                            if (connectionManager.usedPublicMethods) {
                                connectionManager.subscriberClass = null;
                            } else {
                                Class superclass = ((Class) connectionManager.subscriberClass).getSuperclass();
                                connectionManager.subscriberClass = superclass;
                                String name = superclass.getName();
                                // The walk stops before platform packages. This also keeps it from
                                // reaching Object, whose superclass is null.
                                if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                                    connectionManager.subscriberClass = null;
                                }
                            }
                        }
                        // The list is copied out before the state is cleared and returned to the
                        // pool.
                        ArrayList subscriberMethods = new ArrayList<>((ArrayList) connectionManager.subscriberMethods);
                        ((ArrayList) connectionManager.subscriberMethods).clear();
                        ((HashMap) connectionManager.typeToMethodMap).clear();
                        ((HashMap) connectionManager.subscriberClassByMethodKey).clear();
                        ((StringBuilder) connectionManager.methodKeyBuilder).setLength(0);
                        connectionManager.subscriberClass = null;
                        connectionManager.usedPublicMethods = false;
                        // Return the find state to the first free pool slot
                        synchronized (SubscriberMethodFinder.FIND_STATE_POOL) {
                            for (int i = 0; i < 4; i++) {
                                ConnectionManager[] pool = SubscriberMethodFinder.FIND_STATE_POOL;
                                if (pool[i] == null) {
                                    pool[i] = connectionManager;
                                    break;
                                }
                            }
                        }
                        // Nothing is cached on this path, so every open repeats the search. The
                        // exception also leaves the rest of this setup undone.
                        if (subscriberMethods.isEmpty()) {
                            throw new EventBusException("Subscriber " + subscriberClass
                                    + " and its super classes have no public methods with the @Subscribe annotation");
                        }
                        SubscriberMethodFinder.METHOD_CACHE.put(subscriberClass, subscriberMethods);
                        list = subscriberMethods;
                    }
                    synchronized (eventBus) {
                        // Every found method is subscribed in one block under the bus monitor.
                        for (SubscriberMethod subscriberMethod : (List<SubscriberMethod>) list) {
                            eventBus.subscribe(activity, subscriberMethod);
                        }
                    }
                }
                ViewGroup bannerContainer = (ViewGroup)
                        activity.findViewById(R.id.banner_container);
                MyApplication.getInstance().loadBannerAd(activity, bannerContainer);
                // Only the presence of "is_convert_file" picks the convert bar; its value is not
                // read.
                if (activity.getIntent().hasExtra("is_convert_file")) {
                    standardLayout.setVisibility(View.GONE);
                    convertLayout.setVisibility(View.VISIBLE);
                    ConvertType convertType = (ConvertType) activity.getIntent().getSerializableExtra("convertType");
                    // A missing or other convertType falls through to the doc_to_pdf label.
                    if (convertType == ConvertType.DOC_TO_PDF) {
                        ((TextView) activity.bottomBar.findViewById(R.id.txt)).setText(activity.getString(R.string.docx_to_pdf));
                    } else if (convertType == ConvertType.XLS_TO_PDF) {
                        ((TextView) activity.bottomBar.findViewById(R.id.txt)).setText(activity.getString(R.string.xlsx_to_pdf));
                    } else {
                        ((TextView) activity.bottomBar.findViewById(R.id.txt)).setText(activity.getString(R.string.doc_to_pdf));
                    }
                    activity.bottomBar.findViewById(R.id.txt).setOnClickListener(new ReadAllDocClickListener(activity, 0));
                } else {
                    standardLayout.setVisibility(View.VISIBLE);
                    convertLayout.setVisibility(View.GONE);
                }
                // A file counts as favorite only when getFavorite returns exactly its path. The
                // result must not be null.
                String favorite = AppUtils.getFavorite(activity, activity.document.getPath());
                if (favorite.equals(activity.document.getPath())) {
                    favoriteIcon.setImageResource(R.drawable.favorite_done_all);
                } else {
                    favoriteIcon.setImageResource(R.drawable.ic_fav);
                }
                topLayout.setVisibility(View.GONE);
                favoriteLayout.setOnClickListener(new FavoriteClickListener(activity, favoriteIcon));
                shareLayout.setOnClickListener(new ReadAllDocClickListener(activity, 1));
                menuLayout.setOnClickListener(new ReadAllDocMenuListener(activity));
                return;
            default:
                this.activity.mainControl.actionEvent(536870942, null);
                return;
        }
    }
}
