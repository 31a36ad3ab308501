/*
 * Turns a list of strings into JSON text with Gson and back again. fromString reads the text
 * through a TypeToken so the ArrayList of String element type, lost to erasure, is kept.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Keep
public class Converters {
    public static String fromArrayList(ArrayList<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    public static ArrayList<String> fromString(String value) {
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }
}
