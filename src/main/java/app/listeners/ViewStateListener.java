/*
 * Reacts to TabLayout selection for three kinds of target. Kind 0 switches ActivityCamera between
 * modes, kind 1 pages a ViewPager and any other kind pages a ViewPager2 to the tapped tab's
 * position. For the camera, mode holds the selected tab position, and position 5 is the only one
 * that shows the code scanner instead of the camera layout. Both camera handlers do nothing while
 * the activity's tabTouched flag is set.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.budiyev.android.codescanner.CodeScannerView;
import com.renbetro.cropimage.CropImageView;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.CameraViews.AutoResizableFrameLayout;

public final class ViewStateListener implements TabLayout.OnTabSelectedListener {
    /**
     * 0 for ActivityCamera, 1 for ViewPager and any other value for ViewPager2; the target's
     * runtime type must match, or the casts throw ClassCastException.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public ViewStateListener(KeyEvent.Callback obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab page) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                ActivityCamera activityCamera = (ActivityCamera) callback;
                // While tabTouched is set, leaving a tab changes neither mode nor any view.
                if (activityCamera.tabTouched) {
                    return;
                }
                ActivityCamera activityCamera2 = (ActivityCamera) callback;
                // Leaving tab 5 stops the scanner and restores the camera layout, while leaving
                // any other tab changes nothing here.
                if (tab.getPosition() == 5) {
                    activityCamera2.codeScanner.releaseResources();
                    ((AutoResizableFrameLayout) activityCamera.binding.cameraLayout).setVisibility(0);
                    ((CodeScannerView) activityCamera.binding.scannerView).setVisibility(8);
                    ActivityCamera activityCamera4 = (ActivityCamera) callback;
                    // mode becomes 4, and the activity's own onPause and onResume are called in
                    // turn. onTabSelected overwrites mode with the new tab's position when it
                    // runs.
                    activityCamera4.mode = 4;
                    activityCamera4.onPause();
                    activityCamera4.onResume();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                ActivityCamera activityCamera = (ActivityCamera) callback;
                if (activityCamera.tabTouched) {
                    return;
                }
                // mode takes the tab's position before the panel checks below read it.
                activityCamera.busy = false;
                activityCamera.mode = tab.getPosition();
                ActivityCamera activityCamera2 = (ActivityCamera) callback;
                // Mode 2 shows the batch panel alongside the camera layout and releases the
                // scanner, leaving the crop panel's visibility as it was.
                if (activityCamera2.mode == 2) {
                    activityCamera2.binding.batchPanel.setVisibility(0);
                    ((ActivityCamera) callback).binding.batchPanel.setVisibility(0);
                    ((AutoResizableFrameLayout) activityCamera2.binding.cameraLayout).setVisibility(0);
                    ((CodeScannerView) activityCamera2.binding.scannerView).setVisibility(8);
                    ((ActivityCamera) callback).codeScanner.releaseResources();
                    return;
                }
                ActivityCamera activityCamera3 = (ActivityCamera) callback;
                // Every mode except 2 and 5 shows only the camera layout, hiding the scanner, the
                // crop image, the crop panel and the batch panel.
                if (activityCamera3.mode != 5) {
                    ((AutoResizableFrameLayout) activityCamera3.binding.cameraLayout).setVisibility(0);
                    ((CodeScannerView) ((ActivityCamera) callback).binding.scannerView).setVisibility(8);
                    ((CropImageView) ((ActivityCamera) callback).binding.cropImageView).setVisibility(8);
                    ((ActivityCamera) callback).binding.cropPanel.setVisibility(8);
                    ((ActivityCamera) callback).binding.batchPanel.setVisibility(8);
                    ((ActivityCamera) callback).binding.batchPanel.setVisibility(8);
                    ((ActivityCamera) callback).binding.cropPanel.setVisibility(8);
                    return;
                }
                // Mode 5 swaps the camera layout for the scanner view and starts the code
                // scanner's preview.
                ActivityCamera activityCamera4 = (ActivityCamera) callback;
                ((AutoResizableFrameLayout) activityCamera4.binding.cameraLayout).setVisibility(8);
                ((CodeScannerView) ((ActivityCamera) callback).binding.scannerView).setVisibility(0);
                ((ActivityCamera) callback).codeScanner.startPreview();
                ((ActivityCamera) callback).binding.cropPanel.setVisibility(8);
                return;
            case 1:
                ((ViewPager) callback).setCurrentItem(tab.getPosition());
                return;
            default:
                // Pages map one to one onto tab positions, so tab n shows page n.
                int position = tab.getPosition();
                ViewPager2 viewPager2 = (ViewPager2) callback;
                viewPager2.setCurrentItem(position);
                return;
        }
    }
}
