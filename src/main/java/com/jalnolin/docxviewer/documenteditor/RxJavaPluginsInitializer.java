/*
 * Runs at app startup and registers an RxJava global error handler; the empty dependencies list
 * means it does not wait for any other initializer.
 */
package com.jalnolin.docxviewer.documenteditor;

import tasks.ErrorHandlerFactory;

import androidx.startup.Initializer;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Startup initializer that installs the app's RxJava error handler.
 */
public class RxJavaPluginsInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        try {
            // A failure to register is logged and startup goes on. Returning null means no
            // component object is exposed.
            RxJavaPlugins.setErrorHandler(new ErrorHandlerFactory(27));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public final List dependencies() {
        return Collections.emptyList();
    }
}
