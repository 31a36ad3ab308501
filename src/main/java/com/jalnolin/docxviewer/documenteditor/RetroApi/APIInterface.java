/*
 * Retrofit interface that posts a ChatCompletionRequest as the body to v1/chat/completions and
 * maps the reply to ChatCompletionResponse.
 */
package com.jalnolin.docxviewer.documenteditor.RetroApi;

import androidx.annotation.Keep;

import com.jalnolin.docxviewer.documenteditor.Model.ChatCompletionRequest;
import com.jalnolin.docxviewer.documenteditor.Model.ChatCompletionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

@Keep
public interface APIInterface {

    /**
     * The authorization string is sent as the whole header value, so the caller supplies any
     * scheme prefix along with the key.
     */
    @POST("v1/chat/completions")
    Call<ChatCompletionResponse> aiWriting(
            @Header("Authorization") String authorization,
            @Body ChatCompletionRequest request
    );
}
