/*
 * Checks that the image viewer shows the image files it is given and shares them together. The
 * test writes two small files into the app's files folder and passes their paths as the
 * "file_paths" extra. It then checks the grid's item count, taps the share control and reads back
 * the share intent that Robolectric recorded. It resets FileProvider's static cache first, because
 * the expected content URI depends on the provider mapping the current files folder.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/** Image viewer: the images in a grid, shared together. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void imagesShowInAGridAndAreSharedTogether() throws Exception {
        // FileProvider keeps the roots of the first app it served; each test has its own files folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The test checks only counts and share URIs, never image content, so each file holds just
        // three bytes.
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[] {"page1.jpeg", "page2.jpeg"}) {
            File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            Files.write(image.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
            paths.add(image.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityImageViewer.class).putStringArrayListExtra("file_paths", paths);
        ActivityImageViewer viewer = Robolectric.buildActivity(ActivityImageViewer.class, intent).setup().get();
        // The grid's adapter holds one item per path, so two paths give two items.
        assertEquals(2, ((RecyclerView) viewer.binding.third).getAdapter().getItemCount());

        tap(((View) viewer.binding.second));
        // The tap only records the share intent; it is taken from Robolectric's queue of started
        // activities.
        Intent share = Shadows.shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The second stream is page2.jpeg, so the order of the paths is kept, and the URI is built
        // from the provider authority, the "files" root and the file name.
        assertEquals("content://com.jalnolin.docxviewer.documenteditor.provider/files/page2.jpeg", streams.get(1).toString());
    }
}
