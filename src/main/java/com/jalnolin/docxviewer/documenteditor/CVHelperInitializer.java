/*
 * App Startup initializer that calls CvHelper.init() with no prerequisites; it logs and swallows
 * any exception, and create returns null because there is nothing to share.
 */
package com.jalnolin.docxviewer.documenteditor;

import androidx.startup.Initializer;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import cv.CvHelper;

public class CVHelperInitializer implements Initializer {

    @Override
    public final Object create(Context context) {
        try {
            CvHelper.init();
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
