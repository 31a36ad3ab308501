package com.jalnolin.docxviewer.documenteditor.Utils;

import com.google.gson.Gson;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;

/** Document helpers. */
public final class DocumentUtils {
    private DocumentUtils() {
    }

    /** The folder's page size as stored (JSON), or the first page size when none is stored. */
    public static ModelPdfPageSize loadPageSize(FileFolder folder) {
        if (folder != null && folder.getPageSize() != null) {
            return new Gson().fromJson(folder.getPageSize(), ModelPdfPageSize.class);
        }
        return AppUtils.getPageSizeList().get(0);
    }
}
