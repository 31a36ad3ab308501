/*
 * Handles the Retrofit result of an AI writing request for ActivityAiWriting. A successful reply
 * is appended to the activity's chat list and shown. A failure or an empty reply shows the
 * try-again toast, and the loading animation is hidden in every case.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import tasks.ClickAction;

import com.airbnb.lottie.LottieAnimationView;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAiWriting;
import com.jalnolin.docxviewer.documenteditor.Model.ChatCompletionResponse;
import com.jalnolin.docxviewer.documenteditor.Model.ChatModel;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AiWritingCallback implements Callback {
    public final ActivityAiWriting activity;

    public AiWritingCallback(ActivityAiWriting activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        error.getMessage();
        ((LottieAnimationView)activity.binding.lottieLoading).setVisibility(View.GONE);
        Toast.makeText(activity, activity.getString(R.string.plzTryAgain), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Objects.toString(response);
        // A successful response with a body raises the stored AiWritingCountNew in
        // GetAppWiseSettingData by one, so 4 becomes 5, even when the choices list then turns out
        // empty.
        if (response.isSuccessful() && response.body() != null) {
            MyApplication application = MyApplication.getInstance();
            int usageCount = MyApplication.getInstance().appContext
                    .getSharedPreferences("GetAppWiseSettingData", 0)
                    .getInt("AiWritingCountNew", 0) + 1;

            application.appContext
                    .getSharedPreferences("GetAppWiseSettingData", 0)
                    .edit()
                    .putInt("AiWritingCountNew", usageCount)
                    .apply();

            ChatCompletionResponse body = (ChatCompletionResponse)response.body();
            if (body.getChoices() != null && !body.getChoices().isEmpty()) {
                ((ChatCompletionResponse.Choice)body.getChoices().get(0)).getMessage().getContent();
                // Only the first choice is kept, as a ChatModel built from its content, its role
                // and the response's created time.
                activity.items.add(
                    new ChatModel(
                        ((ChatCompletionResponse.Choice)body.getChoices().get(0)).getMessage().getContent(),
                        ((ChatCompletionResponse.Choice)body.getChoices().get(0)).getMessage().getRole(), 
                        body.getCreated()
                    )
                );

                // The adapter is pointed at the activity's own list and fully redrawn.
                activity.adapter.items = activity.items;
                activity.adapter.notifyDataSetChanged();

                // An exception from posting ClickAction(4, this) is printed, and the loading
                // animation below is still hidden.
                try {
                    ((NestedScrollView)activity.binding.nestedScrollView).post(new ClickAction(4, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.plzTryAgain), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.plzTryAgain), Toast.LENGTH_SHORT).show();
        }

        ((LottieAnimationView)activity.binding.lottieLoading).setVisibility(View.GONE);
    }
}
