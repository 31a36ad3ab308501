package com.jalnolin.docxviewer.documenteditor.ConvertDoc.model.queue;

import androidx.annotation.Keep;

/** The uploaded file's entry in a queued conversion; the app reads none of its fields. */
@Keep
public class UploadedData {
}
