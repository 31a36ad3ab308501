/*
 * Drives ActivityAiWriting and ActivityReportBug while StandInServer, started once for the whole
 * class, answers their network calls; ShadowRetrofitPlatform is installed as a shadow. The chat
 * test stores settings, sends a prompt, and works the reply's copy, share and edit buttons. The
 * report test walks the form's checks one field at a time, attaches a file through a faked picker
 * result, and reads what the server received.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import static testing.Screens.tap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import testing.Screens;
import testing.ShadowRetrofitPlatform;

/** AI writing and bug reports against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRetrofitPlatform.class)
public class AiWritingAndReportTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aPromptGetsAReplyThatCanBeCopiedSharedAndEdited() {
        // The settings JSON is stored before the activity is built, so it is already present when
        // the screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("GetAppWiseSettingData", 0).edit()
                .putString("ResponseData", "{\"ai_key\":\"remote-key\",\"app_a\":0,\"app_v\":0}").commit();
        ActivityAiWriting writing = Robolectric.buildActivity(ActivityAiWriting.class).setup().get();
        EditText input = (EditText) writing.binding.messageInput;
        // Sending with an empty input must add no chat item.
        tap(((View) writing.binding.sendButton));
        assertEquals(0, writing.items.size());

        input.setText("write a thank you note");
        tap(((View) writing.binding.sendButton));
        // Waits up to 50 rounds of 100 ms for the prompt and its reply to appear as two items.
        for (int i = 0; i < 50 && writing.items.size() < 2; i++) {
            sleep();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, writing.items.size());
        // One sent prompt raises AiWritingCountNew from 0 to 1 in the same preferences.
        assertEquals(1, writing.getSharedPreferences("GetAppWiseSettingData", 0).getInt("AiWritingCountNew", 0));

        RecyclerView chat = (RecyclerView) writing.binding.chatList;
        // Row 0 holds the prompt and row 1 the reply; the reply's views are found by raw numeric
        // ids.
        View reply = Screens.holder(chat, 1).itemView;
        String text = ((TextView) reply.findViewById(2131362788)).getText().toString();
        assertTrue(text, text.startsWith("Draft: Write a thank you note."));

        // Of the reply's three buttons, the first copies the reply to the clipboard, the second
        // starts a chooser, and the third opens ActivityEditAiText once the looper idles.
        tap(reply.findViewById(2131362225));
        ClipboardManager clipboard = (ClipboardManager) writing.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(reply.findViewById(2131362265));
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(writing).getNextStartedActivity().getAction());
        tap(reply.findViewById(2131362229));
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityEditAiText.class.getName(), Shadows.shadowOf(writing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReportIsCheckedFieldByFieldThenPostedWithItsAttachment() throws Exception {
        ActivityReportBug report = Robolectric.buildActivity(ActivityReportBug.class).setup().get();
        // Each submitExpecting taps submit on the form as filled so far and expects a different
        // message, so the fields are checked in order and the first empty or refused one stops the
        // submit.
        submitExpecting(report, 2131952314);
        report.binding.titleInput.setText("Crash on open");
        submitExpecting(report, 2131952291);
        report.binding.bugTypeSpinner.setSelection(1);
        submitExpecting(report, 2131952293);
        report.binding.descriptionInput.setText("The viewer closes when a PDF opens");
        submitExpecting(report, 2131952300);
        // "user@example" is refused with its own message, while the full address on the next line
        // is accepted.
        report.binding.emailInput.setText("user@example");
        submitExpecting(report, 2131952301);
        report.binding.emailInput.setText("user@example.com");

        File shot = new File(report.getFilesDir(), "shot.png");
        Files.write(shot.toPath(), new byte[] {1, 2, 3, 4});
        tap(report.binding.attachHint);
        // The picker is faked by answering its request with a file URI, and the screen must then
        // show that file's name.
        Intent pick = Shadows.shadowOf(report).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        assertEquals("shot.png", report.binding.attachmentName.getText().toString());

        // REPORTS is shared by every test in the class, so its size before submitting marks where
        // this report will land.
        int before = StandInServer.REPORTS.size();
        tap(report.binding.submitButton);
        // Waits up to 50 rounds of 100 ms for the screen to finish before checking the toast.
        for (int i = 0; i < 50 && !report.isFinishing(); i++) {
            sleep();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(report.getString(2131952290), ShadowToast.getTextOfLatestToast());
        Map<String, String> received = StandInServer.REPORTS.get(before);
        assertEquals("Crash on open", received.get("title"));
        assertEquals("user@example.com", received.get("mail_id"));
        // The attachment arrives as its name plus the four bytes written above.
        assertEquals("shot.png (4 bytes)", received.get("media_file"));
    }

    /**
     * Taps submit and checks that the newest toast shows the given string resource.
     */
    private static void submitExpecting(ActivityReportBug report, int message) {
        tap(report.binding.submitButton);
        assertEquals(report.getString(message), ShadowToast.getTextOfLatestToast());
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
