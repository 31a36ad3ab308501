// Declares library internals that merged app classes name in branches no job reaches.
// No behaviour.
package com.google.mlkit.vision.text.internal;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

public class TextRecognizerImpl extends MobileVisionBase {
}
