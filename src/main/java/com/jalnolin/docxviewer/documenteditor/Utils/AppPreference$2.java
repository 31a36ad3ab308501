/*
 * A second type token for ArrayList of ModelDocument, so Gson can read that list type.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import com.google.gson.reflect.TypeToken;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;

import java.util.ArrayList;

class AppPreference$2 extends TypeToken<ArrayList<ModelDocument>> {
    AppPreference$2() {
    }
}
