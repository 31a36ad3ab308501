// Working replacement for ML Kit text recognition (com.google.mlkit.vision.text), whose on-device
// model is not to be had here: the image is handed to Tesseract (tess4j with the machine's
// tesseract-ocr and its English data) on a background thread. The data folder is the system
// property tessdata.path, else TESSDATA_PREFIX, else the first /usr/share/tesseract-ocr/*/tessdata.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.sourceforge.tess4j.Tesseract;

public class TextRecognition {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return image -> Tasks.call(EXECUTOR, () -> new Text(recognize(image.getBitmapInternal())));
    }

    static String recognize(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, argb, 0, width);
        Tesseract tesseract = new Tesseract();
        tesseract.setDatapath(dataPath());
        tesseract.setLanguage("eng");
        return tesseract.doOCR(image);
    }

    static String dataPath() {
        String path = System.getProperty("tessdata.path", System.getenv("TESSDATA_PREFIX"));
        if (path != null) {
            return path;
        }
        File[] versions = new File("/usr/share/tesseract-ocr").listFiles();
        if (versions != null) {
            for (File version : versions) {
                if (new File(version, "tessdata/eng.traineddata").exists()) {
                    return new File(version, "tessdata").getPath();
                }
            }
        }
        return "/usr/share/tesseract-ocr/tessdata";
    }
}
