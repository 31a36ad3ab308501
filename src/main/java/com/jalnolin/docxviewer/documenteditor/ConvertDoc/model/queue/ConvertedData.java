package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.queue;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/** Where a finished conversion's file can be downloaded. */
@Keep
public class ConvertedData {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
