package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.queue;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** The conversion server's answer about one queued conversion. */
@Keep
public class Queue {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
