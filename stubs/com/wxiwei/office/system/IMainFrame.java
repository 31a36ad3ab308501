// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text and csv files, finds text in it, and keeps the reader's recent and
// starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

/** The host screen of the reader; the app's reader activity implements it. */
public interface IMainFrame {
    boolean isTouchZoom();
    boolean isZoomAfterLayoutForWord();
    boolean isChangePage();
    byte getPageListViewMovingPosition();
    boolean isIgnoreOriginalSize();
    void setIgnoreOriginalSize(boolean b);
    int getTopBarHeight();
    boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float x, float y, byte mtdhID);
    void changePage();
    byte getWordDefaultView();
    boolean isShowZoomingMsg();
    void changeZoom();
    boolean isShowProgressBar();
    void error(int errorCode);
    Activity getActivity();
    boolean isDrawPageNumber();
    void updateViewImages(List<Integer> viewList);
    String getAppName();
    int getBottomBarHeight();
    String getTXTDefaultEncode();
    boolean isShowTXTEncodeDlg();
    boolean isShowPasswordDlg();
    boolean isWriteLog();
    void setWriteLog(boolean flag);
    boolean isShowFindDlg();
    boolean isPopUpErrorDlg();
    File getTemporaryDirectory();
    String getLocalString(String key);
    void completeLayout();
    Object getViewBackground();
    boolean isThumbnail();
    void setThumbnail(boolean t);
    void dispose();
    void fullScreen(boolean fullscreen);
    boolean doActionEvent(int actionID, Object obj);
    void setFindBackForwardState(boolean flag);
    void openFileFinish();
    void updateToolsbarStatus();
}
