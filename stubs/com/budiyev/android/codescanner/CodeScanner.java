// Stand-in for the QR code scanner (com.budiyev.android.codescanner), which reads frames from a
// device camera: the preview starts and stops, but no camera gives frames, so nothing is decoded.
package com.budiyev.android.codescanner;

import android.content.Context;

public class CodeScanner {
    public static final int CAMERA_BACK = -1;

    private boolean previewActive;

    public CodeScanner(Context context, CodeScannerView scannerView) {
    }

    public void setCamera(int cameraId) {
    }

    public void setScanMode(ScanMode scanMode) {
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }
}
