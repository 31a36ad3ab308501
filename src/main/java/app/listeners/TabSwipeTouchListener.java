/*
 * One touch listener class used in three places, chosen by type. Type 0 passes every event to a
 * GestureDetector. The second constructor builds that detector over a GestureListenerAdapter bound
 * to this instance, which can call showNextTab and showPreviousTab to step ActivityCamera's mode
 * and tab. Type 1 starts dragging a PDF list row when a finger goes down while selection mode is
 * off. Any other type turns a finger lifted in a view's top or bottom padding into an
 * EditorControls selection of that child view.
 */
package app.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.documentlist.PdfItemViewHolder;
import app.documentlist.PdfListAdapter;
import app.editor.controls.EditorControls;
import app.editor.image.ImageExtensions;

import com.google.android.material.tabs.TabLayout;
import com.renbetro.cropimage.CropImageView;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Utility.GestureListenerAdapter;


public final class TabSwipeTouchListener implements View.OnTouchListener {
    public final int type;
    /**
     * Holds the GestureDetector, a PdfItemViewHolder or a child View, depending on type.
     */
    public final Object listener;
    /**
     * Holds an ActivityCamera, a PdfListAdapter or an ImageExtensions, depending on type; each
     * branch casts it to the type it expects.
     */
    public final Object owner;

    public TabSwipeTouchListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.listener = obj2;
    }

    public void showNextTab() {
        ActivityCamera activityCamera = (ActivityCamera) this.owner;
        // While tabTouched is set, swipes leave the mode and the tabs unchanged.
        if (activityCamera.tabTouched) {
            return;
        }
        try {
            int i = activityCamera.mode;
            // mode steps up to at most 5 and also serves as the tab index; mode 4 becomes 5 and
            // selects tab 5, while at 5 a further swipe does nothing.
            if (i < 5) {
                activityCamera.mode = i + 1;
                TabLayout tabLayout = (TabLayout) activityCamera.binding.tabLayout;
                tabLayout.selectTab(tabLayout.getTabAt(activityCamera.mode), true);
                // Only mode 2 sets the crop and batch panels to visibility 0; every other mode
                // sets the crop view, the camera layout and both panels to 8.
                if (activityCamera.mode != 2) {
                    ((CropImageView) activityCamera.binding.cropImageView).setVisibility(8);
                    activityCamera.binding.cameraLayout.setVisibility(8);
                    activityCamera.binding.batchPanel.setVisibility(8);
                    activityCamera.binding.cropPanel.setVisibility(8);
                } else {
                    activityCamera.binding.cropPanel.setVisibility(0);
                    activityCamera.binding.batchPanel.setVisibility(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPreviousTab() {
        ActivityCamera activityCamera = (ActivityCamera) this.owner;
        if (activityCamera.tabTouched) {
            return;
        }
        try {
            int i = activityCamera.mode;
            // mode steps down to at least 0: mode 1 becomes 0, and mode 0 stays as it is; the
            // panel rules match showNextTab.
            if (i > 0) {
                activityCamera.mode = i - 1;
                TabLayout tabLayout = (TabLayout) activityCamera.binding.tabLayout;
                tabLayout.selectTab(tabLayout.getTabAt(activityCamera.mode), true);
                if (activityCamera.mode != 2) {
                    ((CropImageView) activityCamera.binding.cropImageView).setVisibility(8);
                    activityCamera.binding.cameraLayout.setVisibility(8);
                    activityCamera.binding.batchPanel.setVisibility(8);
                    activityCamera.binding.cropPanel.setVisibility(8);
                } else {
                    activityCamera.binding.batchPanel.setVisibility(0);
                    activityCamera.binding.cropPanel.setVisibility(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                // The detector's return value decides whether this touch counts as handled.
                return ((GestureDetector) this.listener).onTouchEvent(motionEvent);
            case 1:
                // Only masked action 0 starts a drag, and only when the adapter has an options
                // listener and the maker has no action mode; returning false leaves the event to
                // the view's own handling.
                if (motionEvent.getActionMasked() == 0) {
                    ImageFilterResultCallback optionsListener = ((PdfListAdapter) this.owner).optionsListener;
                    if (optionsListener != null) {
                        ActivityPDFMaker activityPDFMaker = optionsListener.activity;
                        if (activityPDFMaker.actionMode == null) {
                            activityPDFMaker.viewModel.startDrag((PdfItemViewHolder) this.listener);
                        }
                    }
                }
                return false;
            default:
                // On action 1, y below the top padding selects with 0 and y beyond height minus
                // the bottom padding selects with 1. With height 100 and padding 10 at each edge,
                // y 5 selects with 0, y 95 selects with 1, and y 50 selects nothing.
                if (motionEvent.getAction() == 1) {
                    int paddingTop = view.getPaddingTop();
                    int paddingBottom = view.getPaddingBottom();
                    int height = view.getHeight();
                    if (motionEvent.getY() < paddingTop) {
                        ImageExtensions imageExtensions = (ImageExtensions) this.owner;
                        EditorControls editorControls = imageExtensions.editorControls;
                        // The index is the child's position within the EditorControls parent view.
                        editorControls.select(0, editorControls.getParentView().indexOfChild((View) this.listener));
                    } else if (motionEvent.getY() > height - paddingBottom) {
                        ImageExtensions imageExtensions2 = (ImageExtensions) this.owner;
                        EditorControls editorControls2 = imageExtensions2.editorControls;
                        editorControls2.select(1, editorControls2.getParentView().indexOfChild((View) this.listener));
                    }
                    return false;
                }
                // Every other action returns true, so this listener claims the gesture until
                // action 1, which returns false.
                return true;
        }
    }

    /**
     * Builds a type 0 listener with its own detector; the first camera is the owner used by the
     * tab methods, and the second only serves as the detector's context.
     */
    public TabSwipeTouchListener(ActivityCamera activityCamera, ActivityCamera activityCamera2) {
        this.type = 0;
        this.owner = activityCamera;
        this.listener = new GestureDetector(activityCamera2, new GestureListenerAdapter(this, 0));
    }
}
