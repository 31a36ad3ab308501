// Stand-in for ML Kit's text recogniser (com.google.mlkit.vision.text).
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {
    Task<Text> process(InputImage image);

    // The Tesseract stand-in holds nothing between calls, so there is nothing to release.
    default void close() {
    }
}
