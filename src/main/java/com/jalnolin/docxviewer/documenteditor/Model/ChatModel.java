/*
 * Holds one chat message as its text, a role and a creation time. The constructor sets all three
 * in the order content, role, created, and the class only reads them afterwards.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

@Keep
public class ChatModel {

    private String content;
    private long created;
    private String role;

    public ChatModel(String content, String role, long created) {
        this.content = content;
        this.role = role;
        this.created = created;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public String getRole() {
        return role;
    }
}
