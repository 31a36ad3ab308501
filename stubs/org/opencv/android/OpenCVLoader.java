// Working replacement for the OpenCV Android SDK's loader (org.opencv.android.OpenCVLoader): loads
// the native library that org.openpnp:opencv ships for this machine.
package org.opencv.android;

public class OpenCVLoader {
    private static boolean loaded;

    public static synchronized boolean initDebug() {
        if (!loaded) {
            nu.pattern.OpenCV.loadLocally();
            loaded = true;
        }
        return true;
    }
}
