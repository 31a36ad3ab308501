/*
 * Drives the lock/unlock PDF screen end to end against a real PDF file listed through a fake media
 * store. Opening the screen with "which" set to 1 locks the file, and setting it to 2 unlocks it.
 * Each run waits for the file list to fill, picks the first row, types into the password dialog
 * fragment and confirms. Background work is waited out by sleeping and idling the main looper in
 * bounded loops. PDFBox then opens the file to prove whether it is encrypted and still has its
 * three pages. A second test recreates the activity while the prompt is shown and checks that no
 * prompt fragment survives.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.FileItemHolder;
import app.editor.options.PasswordDialogFragment;

import com.jalnolin.docxviewer.documenteditor.R;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testing.FakeMediaStore;
import testing.Screens;
import testing.TestPdfs;

/** Lock a PDF with a password, then unlock it. */
@RunWith(RobolectricTestRunner.class)
public class LockUnlockPdfTest {

    @Test
    public void lockThenUnlock() throws Exception {
        // Writes a three-page PDF, and the page count is checked after each step.
        File pdf = TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Contract.pdf"), 3, null);
        // Registers the file so the screen's list, which reads the media store, finds it as its
        // only row.
        FakeMediaStore.install(pdf);

        ActivityLockUnlockPDF lock = open(1);
        enterPassword(lock, "s3cret");
        // The lock shows its progress dialog while the PDF is protected.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.pdf_to_image_task2_text_view) != null));
        // Polls for up to 50 × 100 ms, about 5 s, and idles the looper each time so posted
        // callbacks run. It stops as soon as the lock has started its next screen.
        for (int i = 0; i < 50 && Shadows.shadowOf(lock).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Intent done = Shadows.shadowOf(lock).getNextStartedActivity();
        assertEquals(ActivityFileConverted.class.getName(), done.getComponent().getClassName());
        assertEquals(pdf.getPath(), done.getStringExtra("file_path"));
        // Loading with no password must throw InvalidPasswordException, which proves that the lock
        // encrypted the file in place.
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(pdf).close());
        try (PDDocument locked = PDDocument.load(pdf, "s3cret")) {
            assertEquals(3, locked.getNumberOfPages());
        }

        ActivityLockUnlockPDF unlock = open(2);
        // A wrong password must show the wrong_password toast and leave the file encrypted.
        enterPassword(unlock, "wrong");
        assertEquals(unlock.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertThrows(InvalidPasswordException.class, () -> PDDocument.load(pdf).close());
        // The row is tapped again so that a prompt is up for the second try.
        pick(unlock);
        enterPassword(unlock, "s3cret");
        for (int i = 0; i < 50 && Shadows.shadowOf(unlock).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // After unlocking, the file opens with no password and still has three pages.
        try (PDDocument open = PDDocument.load(pdf)) {
            assertEquals(3, open.getNumberOfPages());
        }
    }

    /** Turning the screen while the password prompt shows closes the prompt instead of crashing. */
    @Test
    public void thePromptClosesWhenTheScreenTurns() throws Exception {
        FakeMediaStore.install(TestPdfs.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Contract.pdf"), 3, null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLockUnlockPDF.class).putExtra("which", 1);
        ActivityController<ActivityLockUnlockPDF> controller = Robolectric.buildActivity(ActivityLockUnlockPDF.class, intent).setup();
        // The picker needs at least one row loaded before pick taps row 0.
        Screens.waitFor(() -> controller.get().binding.recyclerView.getAdapter().getItemCount() > 0);
        pick(controller.get());
        // recreate() destroys the activity and builds a new one, so controller.get() afterwards
        // returns the new instance.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PasswordDialogFragment));
    }

    /**
     * Builds the screen in the given mode, waits up to about 5 s for the list to show the file,
     * then taps the first row so the password prompt opens.
     */
    private static ActivityLockUnlockPDF open(int which) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLockUnlockPDF.class).putExtra("which", which);
        ActivityLockUnlockPDF screen = Robolectric.buildActivity(ActivityLockUnlockPDF.class, intent).setup().get();
        RecyclerView list = screen.binding.recyclerView;
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        pick(screen);
        return screen;
    }

    private static void pick(ActivityLockUnlockPDF screen) {
        RecyclerView list = screen.binding.recyclerView;
        // Row 0 is the only file that the fake media store lists.
        tap(((FileItemHolder) Screens.holder(list, 0)).row);
        // Idling lets the fragment transaction that adds the prompt run.
        ShadowLooper.idleMainLooper();
    }

    private static void enterPassword(ActivityLockUnlockPDF screen, String password) throws Exception {
        PasswordDialogFragment dialog = null;
        // Keeps the last added PasswordDialogFragment. If none is added, dialog stays null and the
        // next line throws a NullPointerException, which fails the test.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PasswordDialogFragment && fragment.isAdded()) {
                dialog = (PasswordDialogFragment) fragment;
            }
        }
        ((EditText) dialog.binding.inputField).setText(password);
        tap(((View) dialog.binding.confirmButton));
        // The pause gives background password work time to finish, and the idle then runs what it
        // posted to the main thread.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }
}
