package com.jalnolin.docxviewer.documenteditor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.startup.InitializationProvider;

import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import tasks.ErrorHandlerFactory;

/**
 * Start: the manifest's startup provider runs the app's initializers: the RxJava error
 * handler and the scanned-page list (OpenCV is loaded the same way).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartupTest {

    @Test
    public void initializersRunFromTheManifest() {
        // Android creates the manifest's providers as the process starts; here the test does.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.jalnolin.docxviewer.documenteditor.androidx-startup");
        assertTrue(RxJavaPlugins.getErrorHandler() instanceof ErrorHandlerFactory);
        // Without the handler RxJava hands this to the thread's uncaught-exception handler.
        RxJavaPlugins.onError(new IOException("upload cancelled"));

        assertNotNull(BufferedImagesHelper.getBufferedImages());
    }
}
