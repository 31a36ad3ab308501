/*
 * Writes three small files in two folders, registers them through FakeMediaStore and opens
 * ActivityGallery. The test waits for all three images to be listed and opens the folder list,
 * which has three rows. It then picks the "Receipts" folder, waits for the images to narrow to
 * two, selects both and confirms with the title. The result must be RESULT_OK with both paths
 * under the "list" extra.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static testing.Screens.waitFor;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import testing.FakeMediaStore;
import testing.Screens;

/** Gallery: images by folder, a multi-selection returned to the caller. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void foldersFilterImagesAndTheSelectionIsReturned() throws Exception {
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        File a = image(root, "Receipts/a.jpg");
        File b = image(root, "Receipts/b.jpg");
        image(root, "Notes/c.jpg");
        FakeMediaStore.install(a, b, new File(root, "Notes/c.jpg"));
        // galleryItems is reached through the class, so it is cleared before the activity loads;
        // entries left over from before would change the counts.
        ActivityGallery.galleryItems.clear();

        ActivityGallery gallery = Robolectric.buildActivity(ActivityGallery.class).setup().get();
        RecyclerView images = (RecyclerView) gallery.binding.imagesRecycler;
        RecyclerView folders = (RecyclerView) gallery.binding.recyclerView;
        // Loading happens in the background, so waitFor polls until the adapter is set and holds
        // three items.
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 3);
        tap(((View) gallery.binding.buttonLayout));
        assertEquals(3, folders.getAdapter().getItemCount());

        // The folder's index is looked up by name in gallery.folders instead of being assumed,
        // since the test does not fix the folders' order.
        int receipts = gallery.folders.indexOf(gallery.folders.stream().filter(f -> f.first.equals("Receipts")).findFirst().get());
        tap(row(folders, receipts));
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        assertEquals(2, images.getAdapter().getItemCount());

        // Tapping two rows selects two images, and the title tap returns the selection.
        tap(row(images, 0));
        tap(row(images, 1));
        tap(((View) gallery.binding.titleText));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(gallery).getResultCode());
        assertEquals(2, Shadows.shadowOf(gallery).getResultIntent().getStringArrayListExtra("list").size());
        assertEquals(true, Shadows.shadowOf(gallery).getResultIntent().getStringArrayListExtra("list").containsAll(Arrays.asList(a.getPath(), b.getPath())));
    }

    /**
     * The files only need to exist. Parent folders are made first, then three bytes are written.
     */
    private static File image(File root, String path) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        return file;
    }

    /**
     * Returns the item view of the holder that Screens finds at the given adapter position.
     */
    private static View row(RecyclerView list, int position) {
        return Screens.holder(list, position).itemView;
    }

}
