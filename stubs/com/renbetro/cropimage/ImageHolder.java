// Working replacement for the image cropper's holder of the picture being cropped (none is held
// until a picture is set).
package com.renbetro.cropimage;

public final class ImageHolder {
    public static Object bitmap;

    private ImageHolder() {
    }
}
