// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.mlkit.vision.common.internal;

import recognition.RecognizedText;
import vision.DetectorHost;

public class MobileVisionBase {
    public Detector b;

    public static class Detector {
        public RecognizedText m(DetectorHost image) {
            throw new UnsupportedOperationException();
        }
    }
}
