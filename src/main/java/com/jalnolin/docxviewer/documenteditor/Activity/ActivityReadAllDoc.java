/*
 * Hosts a document viewer screen and acts as the IMainFrame that the document engine queries for
 * settings and calls back into. initLayout builds a fresh MainControl and AppFrame, places the
 * frame between a top content frame and a bottom bar, and posts a DocumentOpenTask. When the
 * engine reports that the file is open, openFileFinish adds the rendered view to the frame.
 * doActionEvent routes numbered engine actions to the find and callout toolbars, the starred flag
 * and navigation, and onBackPressed writes any starred change to the database before finishing.
 * dispose releases the control, the database and the toolbars, and sets the disposed flag that the
 * toolbar walks check.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import tasks.ErrorHandler;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;
import com.jalnolin.docxviewer.documenteditor.Model.FilePath;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.wxiwei.office.officereader.AppFrame;
import com.wxiwei.office.officereader.FindToolBar;
import com.wxiwei.office.officereader.beans.AToolsbar;
import com.wxiwei.office.officereader.beans.CalloutToolsbar;
import com.wxiwei.office.officereader.database.DBService;
import com.wxiwei.office.res.ResKit;
import com.wxiwei.office.system.IMainFrame;
import com.wxiwei.office.system.MainControl;

import app.listeners.DocumentOpenTask;
import app.listeners.LocaleAwareActivity;
import app.listeners.PdfActionHandler;

import androidx.core.content.ContextCompat;

import convert.task.ConvertTaskLauncher;
import convert.task.ConvertType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class ActivityReadAllDoc extends LocaleAwareActivity implements IMainFrame {

    public static final int NO_FLAGS = 0;

    public View divider;
    public String documentName;
    public ModelDocument document;
    /**
     * Set by dispose; once it is true, updateToolsbarStatus and isSearchbarActive stop walking
     * appFrame's children and act as if nothing were there.
     */
    public boolean disposed;
    public MainControl mainControl;
    public DBService database;
    public String filePath;
    /**
     * Flipped by action 268435464 and compared with the database row in onBackPressed, so only a
     * net change is ever written.
     */
    public boolean starred;
    /**
     * Defaults to true; the engine reads it through isWriteLog and may change it through
     * setWriteLog.
     */
    public boolean writeLogEnabled = true;
    public final Integer backgroundColor = -3355444;
    public AppFrame appFrame;
    public CalloutToolsbar calloutToolsBar;
    public FindToolBar findToolBar;
    public boolean thumbnailMode;
    public boolean fullScreenMode;
    public RelativeLayout rootLayout;
    public FrameLayout contentFrame;
    public LinearLayout bottomBar;
    public View emptyView;

    /**
     * The IMainFrame queries from here down return fixed settings to the engine, except the
     * write-log and thumbnail queries, which read fields; several notification callbacks are left
     * empty.
     */
    @Override
    public final boolean isTouchZoom() {
        return true;
    }

    @Override
    public final boolean isZoomAfterLayoutForWord() {
        return true;
    }

    @Override
    public final boolean isChangePage() {
        return true;
    }

    @Override
    public final byte getPageListViewMovingPosition() {
        return (byte) 0;
    }

    @Override
    public final boolean isIgnoreOriginalSize() {
        return false;
    }

    @Override
    public final void setIgnoreOriginalSize(boolean b) {
    }

    @Override
    public final int getTopBarHeight() {
        return 0;
    }

    @Override
    public final boolean onEventMethod(final View v, final MotionEvent e1, final MotionEvent e2, final float x, final float y, final byte mtdhID) {
        return false;
    }

    @Override
    public final void changePage() {
    }

    @Override
    public final byte getWordDefaultView() {
        return (byte) 0;
    }

    @Override
    public final boolean isShowZoomingMsg() {
        return true;
    }

    @Override
    public final void changeZoom() {
    }

    @Override
    public final boolean isShowProgressBar() {
        return true;
    }

    @Override
    public final void error(int errorCode) {
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final boolean isDrawPageNumber() {
        return true;
    }

    @Override
    public final void updateViewImages(final List<Integer> viewList) {
    }

    @Override
    public final String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public final int getBottomBarHeight() {
        return 0;
    }

    @Override
    public final String getTXTDefaultEncode() {
        return "GBK";
    }

    @Override
    public final boolean isShowTXTEncodeDlg() {
        return true;
    }

    @Override
    public final boolean isShowPasswordDlg() {
        return true;
    }

    @Override
    public final boolean isWriteLog() {
        return this.writeLogEnabled;
    }

    @Override
    public final void setWriteLog(boolean flag) {
        this.writeLogEnabled = flag;
    }

    @Override
    public final boolean isShowFindDlg() {
        return true;
    }

    @Override
    public final boolean isPopUpErrorDlg() {
        return true;
    }

    @Override
    public final File getTemporaryDirectory() {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is the fallback.
        File tmpFile = getExternalFilesDir(null);
        if (tmpFile != null) {
            return tmpFile;
        } else {
            return getFilesDir();
        }
    }

    @Override
    public final String getLocalString(final String key) {
        return ResKit.instance().getLocalString(key);
    }

    @Override
    public final void completeLayout() {
    }

    @Override
    public final Object getViewBackground() {
        return backgroundColor;
    }

    @Override
    public final boolean isThumbnail() {
        return this.thumbnailMode;
    }

    @Override
    public final void setThumbnail(final boolean t) {
        this.thumbnailMode = t;
    }

    @Override
    public final void dispose() {
        // The flag is set before any member is released; updateToolsbarStatus and
        // isSearchbarActive check it as well as appFrame for null.
        disposed = true;
        if (mainControl != null) {
            mainControl.dispose();
            mainControl = null;
        }
        findToolBar = null;
        if (database != null) {
            database.dispose();
            database = null;
        }
        // Each AToolsbar child of the frame, including find and callout bars inserted at index 0,
        // is disposed before the frame reference is dropped; other children such as the document
        // view are left alone.
        if (appFrame != null) {
            int count = appFrame.getChildCount();
            View v;
            for (int i = 0; i < count; i++) {
                v = appFrame.getChildAt(i);
                if (v instanceof AToolsbar) {
                    ((AToolsbar) v).dispose();
                }
            }
            appFrame = null;
        }
    }

    @Override
    public final void fullScreen(boolean fullscreen) {
        fullScreenMode = fullscreen;
        throw new NullPointerException();
    }

    @Override
    public final boolean doActionEvent(int actionID, Object obj) {

        // Each recognised action ID returns true after it is handled; any other ID falls to
        // default and returns false, which tells the caller the action was not handled.
        switch (actionID) {

            case 0:
                onBackPressed();
                break;
            // Action 15 is accepted as handled with no further work, as is 536870941 below.
            case 15:
                break;
            case 20:
                updateToolsbarStatus();
                break;
            case 25:
                setTitle((String) obj);
                break;
            // Toggles the starred flag only in memory; the database is updated later in
            // onBackPressed.
            case 268435464:
                starred = !starred;
                break;
            case 1073741828:
                throw new NullPointerException();
            // Creates the find bar once and inserts it as the frame's first child; later calls
            // only make it visible again.
            case 536870912:
                if (findToolBar == null) {
                    findToolBar = new FindToolBar(this, mainControl);
                    appFrame.addView(findToolBar, 0);
                }
                findToolBar.setVisibility(View.VISIBLE);
                break;
            case 536870913:
                // the share intent is prepared but never started
                ArrayList<Uri> uris = new ArrayList<>();
                uris.add(Uri.fromFile(new File(filePath)));
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uris);
                shareIntent.setType("application/octet-stream");
                break;
            case 536870937:
                showCalloutToolsBar(true);
                break;
            case 536870938:
                showCalloutToolsBar(false);
                break;
            case 536870939:
                // Turning drawing on sets the callout manager to mode 1 and puts the pen button
                // (536870940) into check state 2, so the two modes exclude each other; turning it
                // off returns to mode 0. This branch expects calloutToolsBar to exist, which
                // action 536870937 ensures.
                boolean isSetdraw = (Boolean) obj;
                if (!isSetdraw) {
                    mainControl.getSysKit().getCalloutManager().setDrawingMode(0);
                } else {
                    mainControl.getSysKit().getCalloutManager().setDrawingMode(1);
                    if (fullScreenMode) {
                        throw new NullPointerException();
                    }
                    calloutToolsBar.setCheckState(536870940, (short) 2);
                    calloutToolsBar.postInvalidate();

                    // DocumentOpenTask with argument 1 is queued on the frame's message queue, so
                    // it runs after the current event has finished.
                    appFrame.post(new DocumentOpenTask(this, 1));
                }
                break;

            case 536870940:
                // Mirrors the drawing case: pen mode is 2, and enabling it sets the drawing button
                // (536870939) to check state 2.
                boolean isSetpen = (Boolean) obj;
                if (!isSetpen) {
                    mainControl.getSysKit().getCalloutManager().setDrawingMode(0);
                } else {
                    mainControl.getSysKit().getCalloutManager().setDrawingMode(2);
                    if (fullScreenMode) {
                        throw new NullPointerException();
                    }
                    calloutToolsBar.setCheckState(536870939, (short) 2);
                    calloutToolsBar.postInvalidate();
                }
                break;
            case 536870941:
                break;
            case 788529152:
                // The query is trimmed first, so input of only spaces counts as empty. Empty or
                // unmatched text disables both navigation buttons and shows a not-found toast,
                // while a hit enables them.
                String text = ((String) obj).trim();
                if (text.length() > 0 && mainControl.getFind().find(text)) {
                    setFindBackForwardState(true);
                } else {
                    setFindBackForwardState(false);
                    Toast.makeText(this, getLocalString("DILog_FIND_NOT_FOUND"), Toast.LENGTH_SHORT).show();
                }
                break;
            case 788529153:
                // Stepping back past the first match disables only the back button; a successful
                // step re-enables forward, since after moving back there is again a match ahead.
                if (!mainControl.getFind().findBackward()) {
                    findToolBar.setEnabled(788529153, false);
                    Toast.makeText(this, getLocalString("DILog_FIND_TO_BEGIN"), Toast.LENGTH_SHORT).show();
                } else {
                    findToolBar.setEnabled(788529154, true);
                }
                break;
            case 788529154:
                // The forward step mirrors the backward one; any exception it throws is written to
                // the engine's error log, and the action still counts as handled.
                try {
                    if (!mainControl.getFind().findForward()) {
                        findToolBar.setEnabled(788529154, false);
                        Toast.makeText(this, getLocalString("DILog_FIND_TO_END"), Toast.LENGTH_SHORT).show();
                    } else {
                        findToolBar.setEnabled(788529153, true);
                    }
                } catch (Exception e) {
                    mainControl.getSysKit().getErrorKit().writerLog(e);
                }
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public final void setFindBackForwardState(boolean flag) {
        // Touches the buttons only while a visible find bar is present, so it does nothing before
        // the bar has been created.
        if (isSearchbarActive()) {
            findToolBar.setEnabled(788529153, flag);
            findToolBar.setEnabled(788529154, flag);
        }
    }

    /**
     * Showing creates the callout bar on first use at index 0 and resets its states: the drawing
     * button 536870939 to 1 and the pen button 536870940 to 2. Hiding only sets GONE, so the bar
     * is kept for the next show.
     */
    public final void showCalloutToolsBar(boolean show) {
        if (show) {
            if (calloutToolsBar == null) {
                calloutToolsBar = new CalloutToolsbar(getApplicationContext(), mainControl);
                appFrame.addView(calloutToolsBar, 0);
            }
            calloutToolsBar.setCheckState(536870939, (short) 1);
            calloutToolsBar.setCheckState(536870940, (short) 2);
            calloutToolsBar.setVisibility(View.VISIBLE);
        } else {
            if (calloutToolsBar != null) {
                calloutToolsBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void openFileFinish() {
        // Runs once the engine has opened the file: a one-pixel gray divider is appended to the
        // frame, then the document view with MATCH_PARENT size, so the divider comes before the
        // document among the frame's children.
        divider = new View(getApplicationContext());
        divider.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_5));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
        appFrame.addView(divider, dividerParams);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mainControl.getView().getBackground().setTint(getColor(R.color.gray_10));
        mainControl.getView().setBackgroundColor(getColor(R.color.gray_10));
        appFrame.addView(mainControl.getView(), params);
    }

    @Override
    public final void updateToolsbarStatus() {
        if (appFrame != null && !disposed) {
            int count = appFrame.getChildCount();
            View v;
            // Asks every AToolsbar child to refresh its status; action 20 in doActionEvent routes
            // here.
            for (int i = 0; i < count; i++) {
                v = appFrame.getChildAt(i);
                if (v instanceof AToolsbar) {
                    ((AToolsbar) v).updateStatus();
                }
            }
        }
    }

    /**
     * return true if search toolbar is active
     */
    public final boolean isSearchbarActive() {
        // Only the first FindToolBar child is checked; if the frame is null, disposed or has no
        // find bar, the result stays false.
        boolean ret = false;
        if (appFrame != null && !disposed) {
            int count = appFrame.getChildCount();
            View v;
            for (int i = 0; i < count; i++) {
                v = appFrame.getChildAt(i);
                if (v instanceof FindToolBar) {
                    ret = (v.getVisibility() == View.VISIBLE);
                    break;
                }
            }
        }
        return ret;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 rebuilds the whole layout with a new MainControl and posts a new
        // DocumentOpenTask.
        if (requestCode == 99) {
            initLayout();
            checkFullScreenState();
        }
    }

    @Override
    public void onBackPressed() {
        // Action value 1358954496 is read as the engine's full-screen flag; when it is true, back
        // is handed to fullScreen(false) and the method returns without closing.
        Object fullscreen = mainControl.getActionValue(1358954496, null);
        if (fullscreen != null && (Boolean) fullscreen) {
            fullScreen(false);
            return;
        }
        if (mainControl.getReader() != null) {
            // Any reader still loading the file is aborted before the screen closes.
            mainControl.getReader().abortReader();
        }
        // Example: the file was starred when opened and the user toggled once, so starred is false
        // while the database still lists it; the row is deleted and the caller gets RESULT_OK with
        // markFileStatus=false. With no net change nothing is written and no result is set.
        if (starred != database.queryItem("starredfiles", filePath)) {
            if (!starred) {
                database.deleteItem("starredfiles", filePath);
            } else {
                database.insertStarFiles("starredfiles", filePath);
            }
            Intent intent = new Intent();
            intent.putExtra("markFileStatus", starred);
            setResult(Activity.RESULT_OK, intent);
        }
        // When the app has asked to return to the main screen, ActivityMain is started on a
        // cleared task and the one-shot flag is reset.
        if (MyApplication.returnToMain) {
            Intent intent = new Intent(this, ActivityMain.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            MyApplication.returnToMain = false;
            finish();
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isSearchbarActive()) {
            findToolBar.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which initLayout calls, so
        // these requests have to come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Activity activity = this;
        activity.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        initLayout();
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy. This activity then leaves the event bus.
        dispose();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread by the event bus with the path of the file to convert.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilePath filePath) {
        File file_ = new File(filePath.getFilePath());
        String path_file = file_.getAbsolutePath();

        // An existing regular file is queued for conversion. Its URI comes from the FileProvider
        // authority made of the package name plus .provider, with a plain file URI as the fallback
        // if that lookup throws. Anything else, such as a directory or a missing path, only shows
        // a toast.
        if (file_.isFile()) {
            Uri docUri = null;
            try {
                docUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file_);
            } catch (Exception e) {
                e.printStackTrace();
                docUri = Uri.fromFile(file_);
            }
            if (docUri != null) {
                // The launcher is created lazily as a shared static instance. The conversion type
                // comes from the convertType extra of the intent that opened this activity, and is
                // null if that extra is absent. The spec is stored through the launcher's DAO, and
                // then startConvert is called.
                if (ConvertTaskLauncher.instance == null) {
                    ConvertTaskLauncher.instance = new ConvertTaskLauncher();
                }
                ConvertTaskLauncher launcher = ConvertTaskLauncher.instance;
                ConvertType convertType = (ConvertType) getIntent().getSerializableExtra("convertType");
                String name = file_.getName();
                ConvertSpec spec = new ConvertSpec(docUri.toString(), convertType, 1800000L, name);
                launcher.specDao.insert(spec);
                launcher.startConvert(this);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.this_feature_is_under_development), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mainControl != null) {
            Object fullscreen = mainControl.getActionValue(1358954496, null);
            if (fullscreen != null && (Boolean) fullscreen) {
                throw new NullPointerException();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String[] permissions;
        permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If either storage permission is not granted, the method returns without the full-screen
        // check.
        for (String i : permissions) {
            if (checkSelfPermission(i) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        checkFullScreenState();
    }

    public final void checkFullScreenState() {
        if (mainControl != null) {
            Object fullscreen = mainControl.getActionValue(1358954496, null);
            if (fullscreen != null && (Boolean) fullscreen) {
                throw new NullPointerException();
            }
        }
    }

    public final void initLayout() {
        // A new MainControl and AppFrame are created on every call, replacing any earlier ones.
        // An earlier MainControl is disposed first, and the bars built on it are dropped.
        if (mainControl != null) {
            mainControl.dispose();
            findToolBar = null;
            calloutToolsBar = null;
        }
        mainControl = new MainControl(this);

        appFrame = new AppFrame(getApplicationContext());
        // View.post on a view that is not yet attached is held until it is attached, so
        // DocumentOpenTask(0) runs only after setContentView below puts the frame on screen.
        appFrame.post(new DocumentOpenTask(this, 0));

        mainControl.setOffictToPicture(new PdfActionHandler(5));
        mainControl.setOpenFileListener(new ErrorHandler(29));
        LayoutInflater inflater = LayoutInflater.from(this);
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.activity_read, null);
        contentFrame = (FrameLayout) inflater.inflate(R.layout.activity_content, null);
        bottomBar = (LinearLayout) inflater.inflate(R.layout.activity_bottom_bar, null);

        RelativeLayout.LayoutParams appFrameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // The frame's ABOVE and BELOW rules take their anchors from views found inside the
        // bottom-bar and content layouts, while contentFrame is pinned to the top and bottomBar to
        // the bottom.
        appFrameParams.addRule(RelativeLayout.ABOVE, bottomBar.findViewById(R.id.view_measure_main_frame).getId());
        appFrameParams.addRule(RelativeLayout.BELOW, contentFrame.findViewById(R.id.recycler_view_sheets).getId());

        RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        RelativeLayout.LayoutParams contentFrameParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        contentFrameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        contentFrameParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Children are added in the order top frame, document frame, bottom bar, and the tree
        // becomes the content view only after all three are in place.
        rootLayout.addView(contentFrame, contentFrameParams);
        rootLayout.addView(appFrame, appFrameParams);
        rootLayout.addView(bottomBar, bottomBarParams);
        setContentView(rootLayout);
    }

}
