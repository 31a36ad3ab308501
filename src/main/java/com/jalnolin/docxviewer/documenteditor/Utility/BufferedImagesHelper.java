package com.jalnolin.docxviewer.documenteditor.Utility;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.scanner.PolygonView;

import java.util.ArrayList;
import java.util.Map;

/**
 * The scanned pages held in memory between the camera, crop, filter and OCR screens. Each page
 * keeps the image as captured, the working image, an optional edited image, the crop corners the
 * user placed and its rotation in degrees.
 */
public final class BufferedImagesHelper {
    private static ArrayList<BufferedImage> bufferedImages = new ArrayList<>();

    private BufferedImagesHelper() {
    }

    public static void init() {
        bufferedImages = new ArrayList<>();
    }

    public static ArrayList<BufferedImage> getBufferedImages() {
        return bufferedImages;
    }

    /** Appends a page. */
    public static void addImageToBuffer(Bitmap originalImage, Bitmap modifiedImage) {
        bufferedImages.add(new BufferedImage(originalImage, modifiedImage));
    }

    /** Puts a page in the given slot (a retaken page), or appends it when the slot is past the end. */
    public static void addImageToBuffer(int position, Bitmap originalImage, Bitmap modifiedImage) {
        if (position < bufferedImages.size()) {
            bufferedImages.set(position, new BufferedImage(originalImage, modifiedImage));
        } else {
            bufferedImages.add(new BufferedImage(originalImage, modifiedImage));
        }
    }

    public static void updateImageAt(int position, BufferedImage image) {
        bufferedImages.set(position, image);
    }

    public static void updateImageToBuffer(int position, Bitmap originalImage, Bitmap modifiedImage) {
        bufferedImages.set(position, new BufferedImage(originalImage, modifiedImage));
    }

    public static void deleteImageAt(int position) {
        bufferedImages.remove(position);
    }

    public static BufferedImage getLastImage() {
        return bufferedImages.isEmpty() ? null : bufferedImages.get(bufferedImages.size() - 1);
    }

    public static void clearBufferedImages() {
        bufferedImages.clear();
    }

    public static final class BufferedImage {
        private final Bitmap originalImage;
        private final Bitmap modifiedImage;
        private Map<Integer, PointF> corners;
        private Bitmap editedBitmap;
        private PolygonView polygonView;
        private int rotation;

        public BufferedImage(Bitmap originalImage, Bitmap modifiedImage) {
            this(originalImage, modifiedImage, null);
        }

        public BufferedImage(Bitmap originalImage, Bitmap modifiedImage, Map<Integer, PointF> corners) {
            this.originalImage = originalImage;
            this.modifiedImage = modifiedImage;
            this.corners = corners;
        }

        public Bitmap getOriginalImage() {
            return originalImage;
        }

        public Bitmap getModifiedImage() {
            return modifiedImage;
        }

        public Bitmap getEditedBitmap() {
            return editedBitmap;
        }

        public void setEditedBitmap(Bitmap editedBitmap) {
            this.editedBitmap = editedBitmap;
        }

        public PolygonView getPolygonView() {
            return polygonView;
        }

        public void setPolygonView(PolygonView polygonView) {
            this.polygonView = polygonView;
        }

        public int getRotation() {
            return rotation;
        }

        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        /** Forgets the placed corners, so the crop overlay starts again from the detected page. */
        public void resetCorners() {
            corners = null;
            polygonView = null;
        }
    }
}
