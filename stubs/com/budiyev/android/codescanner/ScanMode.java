// Stand-in for the QR code scanner (com.budiyev.android.codescanner), which reads frames from a
// device camera: the preview starts and stops, but no camera gives frames, so nothing is decoded.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE, CONTINUOUS, PREVIEW
}
