/*
 * Handles taps on a chat message's action buttons and picks one of three behaviours by the kind
 * number fixed at construction. It copies the message text to the clipboard, shares it through a
 * chooser, or parks it on the application singleton and calls showInterstitial with a
 * DispatchConverter built on the adapter. Every branch casts the adapter's callback to
 * ActivityAiWriting, so the adapter must hold that activity. Each branch does nothing when the
 * message content is null.
 */
package app.documentlist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAiWriting;
import com.jalnolin.docxviewer.documenteditor.Model.ChatModel;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import app.listeners.DispatchConverter;

public final class ChatMessageActionListener implements View.OnClickListener {
    /**
     * Selects the action: 0 copies, 1 shares, and any other value runs the default branch.
     */
    public final int kind;

    public final MultiTypeItemAdapter owner;
    public final ChatModel message;

    public ChatMessageActionListener(MultiTypeItemAdapter ChatMultiTypeAdapter, ChatModel model, int k) {
        this.kind=k;
        this.owner = ChatMultiTypeAdapter;
        this.message = model;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MultiTypeItemAdapter ChatMultiTypeAdapter = this.owner;
                ChatModel model = this.message;
                // Null content is skipped silently, but empty text is still copied.
                if (model.getContent() != null) {
                    ((ClipboardManager) ((ActivityAiWriting) ChatMultiTypeAdapter.callback).getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", model.getContent()));
                }
                break;
            case 1:
                MultiTypeItemAdapter ChatMultiTypeAdapter2 = this.owner;
                ChatModel model2 = this.message;
                if (model2.getContent() != null) {
                    // Builds a plain-text ACTION_SEND intent; wrapping it in a chooser makes the
                    // user pick the target app on each share.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", model2.getContent());
                    ((ActivityAiWriting) ChatMultiTypeAdapter2.callback).startActivity(Intent.createChooser(intent, "Share via"));
                }
                break;
            default:
                MultiTypeItemAdapter ChatMultiTypeAdapter3 = this.owner;
                ChatModel model3 = this.message;
                if (model3.getContent() != null) {
                    // The text is stored before showInterstitial runs, so it is already in place
                    // when the DispatchConverter of kind 2 holding this adapter is handed over.
                    MyApplication.getInstance().pendingText = model3.getContent();
                    MyApplication.getInstance().showInterstitial((ActivityAiWriting) ChatMultiTypeAdapter3.callback, new DispatchConverter(2, ChatMultiTypeAdapter3));
                }
        }
    }
}
