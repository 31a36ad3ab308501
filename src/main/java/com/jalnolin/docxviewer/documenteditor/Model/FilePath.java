package com.jalnolin.docxviewer.documenteditor.Model;

/**
 * Event posted on the event bus with the path of a document to convert.
 */
public class FilePath {
    private final String filePath;

    public FilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
