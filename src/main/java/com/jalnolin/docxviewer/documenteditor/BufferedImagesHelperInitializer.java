/*
 * Calls BufferedImagesHelper.init() as an App Startup initializer with no prerequisite
 * initializers. Any exception is logged and swallowed so startup continues, and create returns
 * null because it provides no component instance.
 */
package com.jalnolin.docxviewer.documenteditor;

import androidx.startup.Initializer;

import android.content.Context;

import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import java.util.Collections;
import java.util.List;

public class BufferedImagesHelperInitializer implements Initializer {

    @Override
    public final Object create(Context context) {
        try {
            BufferedImagesHelper.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final List dependencies() {
        return Collections.emptyList();
    }
}
