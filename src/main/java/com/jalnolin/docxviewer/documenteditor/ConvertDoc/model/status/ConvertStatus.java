package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.status;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.queue.Data;

/** The conversion server's answer to an upload: the queued conversion, whose id is then polled. */
@Keep
public class ConvertStatus {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
