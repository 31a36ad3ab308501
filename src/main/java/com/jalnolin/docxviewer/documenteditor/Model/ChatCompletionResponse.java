package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A read-only reply: values arrive only through the SerializedName-mapped keys. Any key that is not
 * filled leaves null, or 0 for created.
 */
@Keep
public class ChatCompletionResponse {
    @com.google.gson.annotations.SerializedName("id")
    private String id;               // ID phản hồi từ AI
    @com.google.gson.annotations.SerializedName("object")
    private String object;           // Loại phản hồi
    @com.google.gson.annotations.SerializedName("created")
    private long created;            // Thời gian tạo phản hồi
    @com.google.gson.annotations.SerializedName("model")
    private String model;            // Model AI sử dụng
    @com.google.gson.annotations.SerializedName("choices")
    private List<Choice> choices;    // Danh sách các phản hồi của AI

    /**
     * This may be null when the choices key is absent. Reply text is reached through a choice's
     * message.
     */
    public List<Choice> getChoices() {
        return choices;
    }

    public long getCreated() {
        return created;
    }

    public String getId() {
        return id;
    }

    public String getModel() {
        return model;
    }

    public String getObject() {
        return object;
    }

    @Keep
    public static class Choice {
        @com.google.gson.annotations.SerializedName("message")
        private Message message;     // Nội dung phản hồi của AI

        public Message getMessage() {
            return message;
        }
    }

    /**
     * This is a separate class from ChatCompletionRequest.Message: it only has getters and its
     * keys are bound by SerializedName.
     */
    @Keep
    public static class Message {
        @com.google.gson.annotations.SerializedName("role")
        private String role;
        @com.google.gson.annotations.SerializedName("content")
        private String content;      // Nội dung phản hồi

        public String getContent() {
            return content;
        }

        public String getRole() {
            return role;
        }
    }
}
