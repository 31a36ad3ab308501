/*
 * One click handler for several camera-screen buttons, where the mode given at construction picks
 * the action. Mode 0 goes back, 1 shows an interstitial carrying a TaskDispatcher for the
 * activity, and 2 restarts the code scanner preview. Modes 3 and 4 switch between single-page and
 * both-sides capture, and any other mode dismisses the guide tip. The handlers write the
 * activity's shared flags singlePageMode and tipDismissed, which ImageUpdateRunnable and
 * CameraOrientationListener read. The default case reads cropViewAllowed, which the orientation
 * listener sets.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import app.task.TaskDispatcher;

import com.renbetro.cropimage.CropImageView;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class CameraModeClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value other than 0 to 4 takes the default branch.
     */
    public final int mode;
    public final ActivityCamera camera;

    public CameraModeClickListener(ActivityCamera camera, int mode) {
        this.mode = mode;
        this.camera = camera;
    }

    @Override
    public final void onClick(View view) {
        ActivityCamera camera = this.camera;
        switch (mode) {
            case 0 :
                String flashKey = ActivityCamera.flashKey;
                // Goes through the back dispatcher rather than finishing directly, so any back
                // callbacks the activity registered get to handle it.
                camera.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1 :
                String flashKey2 = ActivityCamera.flashKey;
                camera.getClass();
                // TaskDispatcher selector 20 is built with the camera activity, and it is handed
                // to showInterstitial together with that activity.
                MyApplication.getInstance().showInterstitial(camera, new TaskDispatcher(20,camera));
                break;
            case 2 :
                camera.codeScanner.startPreview();
                break;
            case 3 :
                // Single-page mode gives the single-page label and icon the first colour resource
                // and the both-sides label and icons the second. It shows the single-page guide
                // and hides the both-sides guide and hint; mode 4 below mirrors every one of these
                // steps.
                camera.singlePageMode = true;
                camera.binding.singlePageText.setTextColor(camera.getResources().getColor(2131100510));
                ((ImageView) camera.binding.singlePageIcon).setColorFilter(camera.getResources().getColor(2131100510));
                camera.binding.bothSideText.setTextColor(camera.getResources().getColor(2131100514));
                camera.binding.bothSideIcon.setColorFilter(camera.getResources().getColor(2131100514));
                camera.binding.bothSideIconExtra.setColorFilter(camera.getResources().getColor(2131100514));
                camera.binding.singlePageGuide.setVisibility(View.VISIBLE);
                ((ImageView) camera.binding.bothSideGuide).setVisibility(View.GONE);
                camera.binding.bothSideHint.setVisibility(View.GONE);
                break;
            case 4 :
                // Clearing singlePageMode makes ImageUpdateRunnable wait for a second capture
                // before returning, and the both-sides hint shown here is the text it updates
                // after the first image.
                camera.singlePageMode = false;
                camera.binding.singlePageText.setTextColor(camera.getResources().getColor(2131100514));
                ((ImageView) camera.binding.singlePageIcon).setColorFilter(camera.getResources().getColor(2131100514));
                camera.binding.bothSideText.setTextColor(camera.getResources().getColor(2131100510));
                camera.binding.bothSideIcon.setColorFilter(camera.getResources().getColor(2131100510));
                camera.binding.bothSideIconExtra.setColorFilter(camera.getResources().getColor(2131100510));
                camera.binding.singlePageGuide.setVisibility(View.GONE);
                ((ImageView) camera.binding.bothSideGuide).setVisibility(View.VISIBLE);
                camera.binding.bothSideHint.setVisibility(View.VISIBLE);
                break;
            default :
                // Dismissing the tip hides both guides. The crop view then shows only if the
                // orientation listener last allowed it, and showing it also hides the both-sides
                // hint.
                camera.tipDismissed = true;
                camera.binding.singlePageGuide.setVisibility(View.GONE);
                camera.binding.bothSideGuide.setVisibility(View.GONE);
                if (camera.cropViewAllowed) {
                    ((CropImageView) camera.binding.cropImageView).setVisibility(View.VISIBLE);
                    camera.binding.bothSideHint.setVisibility(View.GONE);
                } else ((CropImageView) camera.binding.cropImageView).setVisibility(View.GONE);
                break;
        }
    }
}
