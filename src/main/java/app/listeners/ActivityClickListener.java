/*
 * Handles the AI writing screen's two buttons. Kind 0 goes back through the back dispatcher. Any
 * other kind takes the trimmed prompt, adds it to the chat as a user message and clears the input.
 * When the app's remote settings hold an AI key, it shows the loading animation and sends a
 * one-message chat request, and AiWritingCallback handles the reply.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAiWriting;
import com.jalnolin.docxviewer.documenteditor.Model.ChatCompletionRequest;
import com.jalnolin.docxviewer.documenteditor.Model.ChatModel;
import com.jalnolin.docxviewer.documenteditor.Model.ModelResponseData;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.ReportBug.APIClient;
import com.jalnolin.docxviewer.documenteditor.RetroApi.APIInterface;

import java.util.Collections;

/**
 * The AI writing screen's buttons. Kind 0: back. Kind 1: send; the typed prompt joins the chat and
 * goes to the chat-completion server (base URL from the system property ai.server.url) with the
 * remote config's AI key; AiWritingCallback adds the reply.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Read on each send, so the server base URL can be changed through this system property;
     * without it a built-in default is used.
     */
    public static final String SERVER_PROPERTY = "ai.server.url";

    public final ActivityAiWriting activity;
    public final int kind;

    public ActivityClickListener(ActivityAiWriting activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        EditText input = (EditText) activity.binding.messageInput;
        String prompt = input.getText().toString().trim();
        if (prompt.isEmpty()) {
            return;
        }
        // The timestamp is in seconds: currentTimeMillis divided by 1000.
        activity.items.add(new ChatModel(prompt, "user", System.currentTimeMillis() / 1000));
        activity.adapter.items = activity.items;
        activity.adapter.notifyDataSetChanged();
        input.setText("");
        ModelResponseData config = MyApplication.getInstance().getResponseData();
        // The prompt is already shown and the input cleared before this check, so a missing key
        // leaves the message in the chat with only a toast.
        if (config == null || config.getAiKey() == null) {
            Toast.makeText(activity, activity.getString(R.string.plzTryAgain), Toast.LENGTH_SHORT).show();
            return;
        }
        ((LottieAnimationView) activity.binding.lottieLoading).setVisibility(View.VISIBLE);
        // Uses a token limit of 1000 and a temperature of 0.7, and sends only the current prompt,
        // without earlier chat messages.
        ChatCompletionRequest request = new ChatCompletionRequest("gpt-3.5-turbo", 1000, 0.7f,
                Collections.singletonList(new ChatCompletionRequest.Message("user", prompt)));
        APIClient.getClient(System.getProperty(SERVER_PROPERTY, "https://api.example/")).create(APIInterface.class)
                .aiWriting(config.getAiKey(), request).enqueue(new AiWritingCallback(activity));
    }
}
