package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The fields are set only in the constructor and have no setters. The messages list is stored as
 * given, not copied, so later changes to it show up here.
 */
@Keep
public class ChatCompletionRequest {
    private String model;             // Model AI sử dụng
    private int max_tokens;           // Số token tối đa
    private float temperature;        // Mức độ ngẫu nhiên trong phản hồi
    private List<Message> messages;   // Lịch sử hội thoại

    public ChatCompletionRequest(String model, int max_tokens, float temperature, List<Message> messages) {
        this.model = model;
        this.max_tokens = max_tokens;
        this.temperature = temperature;
        this.messages = messages;
    }

    /**
     * One role and content entry, fixed at construction.
     */
    @Keep
    public static class Message {
        private String role;
        private String content;

        public Message(String role, String content) {
            this.role = role;
            this.content = content;
        }
    }
}
