/*
 * Static helpers for a document viewer: turning shared Uris into file paths, formatting sizes,
 * listing PDF page sizes, switching the app language, tracking favorites and recent documents, and
 * shrinking or saving bitmaps. getFilePathFromUri tries provider-specific lookups through
 * queryDataColumn, and for plain content Uris with no _data path it falls back to copyToCache.
 * Favorites are key-value pairs in the "Favorite" preferences. Recent documents are one
 * Gson-encoded list under "RecentList" in "RecentDoc", which getRecentList reads and the remove
 * and replace methods rewrite whole. applyLocale stores the chosen language, which
 * getLocaleContext reads back on later calls.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public abstract class AppUtils {
    public static Dialog dialog;

    /**
     * Mode 0 is MODE_PRIVATE. addFavorite stores each path as both key and value, so this returns
     * the path itself for a favorite and an empty string otherwise.
     */
    public static String getFavorite(Context context, String str) {
        return context.getSharedPreferences("Favorite", 0).getString(str, "");
    }

    /**
     * Tries document Uris by provider authority first, then generic content Uris, then file Uris.
     * Any other scheme, or a document Uri from another provider, yields null.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String queryDataColumn;
        Uri contentUri;
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // An id such as "primary:Download/a.docx" splits into the volume "primary" and the
                // relative path "Download/a.docx", giving the external storage root plus
                // "/Download/a.docx".
                String[] split = documentId.split(":");
                String storageType = split[0];
                if ("primary".equalsIgnoreCase(storageType)) {
                    if (split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    // An id of just "primary" has no second part and maps to the storage root
                    // itself.
                    return Environment.getExternalStorageDirectory() + "/";
                }
                // Other volumes keep their id with colons turned into slashes, so
                // "1234-5678:Docs/x.pdf" becomes "storage/1234-5678/Docs/x.pdf", with no leading
                // slash.
                return "storage/" + documentId.replace(":", "/");
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String downloadId = DocumentsContract.getDocumentId(uri);
                // Ids of the form "raw:/path/file" already carry the absolute path, which is
                // returned with the prefix removed.
                if (!TextUtils.isEmpty(downloadId) && downloadId.startsWith("raw:")) {
                    return downloadId.replaceFirst("raw:", "");
                }
                String[] downloadUris = {"content://downloads/public_downloads", "content://downloads/my_downloads", "content://downloads/all_downloads"};
                // Only the first download content URI is tried
                int i = 0;
                while (i < 1) {
                    try {
                        // Long.valueOf throws NumberFormatException for a non-numeric id, which
                        // leads to the path fallback below. A numeric id returns whatever the
                        // _data lookup gives, null included, and copyToCache is not tried.
                        return queryDataColumn(context, ContentUris.withAppendedId(Uri.parse(downloadUris[i]), Long.valueOf(downloadId)), null, null);
                    } catch (NumberFormatException e) {
                        i++;
                        if (i == 1) {
                            // Strips a "raw:" prefix, with or without a leading "/document/", from
                            // the Uri path; other paths come back unchanged.
                            return uri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");
                        }
                    }
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media id such as "image:42" gives type "image" and row id "42", which is then
                // matched against _id in the image table.
                String[] mediaSplit = DocumentsContract.getDocumentId(uri).split(":");
                String mediaType = mediaSplit[0];
                if ("image".equals(mediaType)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(mediaType)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(mediaType)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // For "document" the Uri already names the row, and the _id selection below
                    // still applies. Any unrecognised type leaves the Uri null.
                    contentUri = "document".equals(mediaType) ? MediaStore.Files.getContentUri("external", Long.valueOf(mediaSplit[1]).longValue()) : null;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{mediaSplit[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Photos content Uris are taken to carry the path in their last segment, so no query
            // is made.
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                queryDataColumn = uri.getLastPathSegment();
            } else {
                queryDataColumn = queryDataColumn(context, uri, null, null);
            }
            path = queryDataColumn;
            // When the _data lookup gives nothing, the content is copied into the cache instead.
            // copyToCache returns null on failure, and that null is returned here.
            if (path == null) {
                path = copyToCache(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * A shared file with no path on storage (a FileProvider Uri, say) is copied into the cache
     * under its shown name, so it opens as a file; null when it can't be read.
     */
    public static String copyToCache(Context context, Uri uri) {
        // The last path segment is the fallback name when the display-name query fails or yields
        // nothing.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // new File(name).getName() drops any directory part of the name before it is joined to the
        // cache directory. A null name becomes the file name "null", and an earlier copy with the
        // same name is overwritten.
        File file = new File(context.getCacheDir(), new File(String.valueOf(name)).getName());
        // Both streams are closed by try-with-resources, and any read or write failure returns
        // null.
        try (InputStream in = context.getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rounds to two decimals through Math.round on hundredths. For example, 1536 bytes gives 1.5
     * KB and 5,000,000 bytes gives 4.77 MB. Only sizes strictly between 1024 and 1048576 use KB.
     */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0) {
            return "0 B";
        }
        double size = bytes;
        if (size > 1024.0d && size < 1048576.0d) {
            return String.valueOf(Math.round((size / 1024.0d) * 100.0d) / 100.0d) + " KB";
        }
        return String.valueOf(Math.round((size / 1048576.0d) * 100.0d) / 100.0d) + " MB";
    }

    /**
     * Opens the store listing through the web URL first. Only if no activity can handle it is the
     * market: Uri tried, and a second ActivityNotFoundException reaches the caller.
     */
    public static void openRateApp(Activity activity) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.jalnolin.docxviewer.documenteditor"));
            intent.addCategory("android.intent.category.BROWSABLE");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.jalnolin.docxviewer.documenteditor"));
            intent.addCategory("android.intent.category.BROWSABLE");
            activity.startActivity(intent);
        }
    }

    /**
     * Returns the _data column of the first matching row. It returns null when the cursor is null
     * or empty, or when any Exception is thrown, including the IllegalArgumentException from
     * getColumnIndexOrThrow when the column is absent. The cursor is closed on every path.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String string;
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            } else {
                string = null;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return string;
    }

    /**
     * Builds 28 entries: a pair for "Original", which reuses A4, then an upright and a rotated
     * entry for each of 13 named sizes.
     */
    public static ArrayList<ModelPdfPageSize> getPageSizeList() {
        ArrayList<ModelPdfPageSize> arrayList = new ArrayList<>();
        // Each entry is followed by its rotated (landscape) counterpart
        Rectangle a4Size;
        // Rectangle.rotate returns a new rectangle with width and height swapped, so the A4
        // rectangle itself stays upright for the entries that follow.
        arrayList.add(new ModelPdfPageSize("Original", "Vertical", a4Size = PageSize.A4));
        arrayList.add(new ModelPdfPageSize("Original", "Horizontal", a4Size.rotate()));
        // The four-argument form with true is used only for the upright entry of each named size,
        // not for the "Original" pair.
        arrayList.add(new ModelPdfPageSize("A4", "6.2in x 8.75in", a4Size, true));
        arrayList.add(new ModelPdfPageSize("A4", "8.75in x 6.2in", a4Size.rotate()));
        Rectangle letterSize;
        arrayList.add(new ModelPdfPageSize("Letter", "6.375in x 8.25in", letterSize = PageSize.LETTER, true));
        arrayList.add(new ModelPdfPageSize("Letter", "8.25in x 6.375in", letterSize.rotate()));

        Rectangle a3Size;
        arrayList.add(new ModelPdfPageSize("A3", "6.2in x 8.75in", a3Size = PageSize.A3, true));
        arrayList.add(new ModelPdfPageSize("A3", "8.75in x 6.2in", a3Size.rotate()));
        Rectangle a5Size;
        arrayList.add(new ModelPdfPageSize("A5", "4.375in x 6.2in", a5Size = PageSize.A5, true));
        arrayList.add(new ModelPdfPageSize("A5", "6.2in x 4.375in", a5Size.rotate()));

        Rectangle a6Size;
        arrayList.add(new ModelPdfPageSize("A6", "3.105in x 4.375in", a6Size = PageSize.A6, true));
        arrayList.add(new ModelPdfPageSize("A6", "4.375in x 3.105in", a6Size.rotate()));
        Rectangle halfLetterSize;
        arrayList.add(new ModelPdfPageSize("Half Letter", "4.125in x 6.375in", halfLetterSize = PageSize.HALFLETTER, true));
        arrayList.add(new ModelPdfPageSize("Half Letter", "6.375in x 4.125in", halfLetterSize.rotate()));

        Rectangle noteSize;
        arrayList.add(new ModelPdfPageSize("Note", "5.625in x 7.5in", noteSize = PageSize.NOTE, true));
        arrayList.add(new ModelPdfPageSize("Note", "7.5in x 5.625in", noteSize.rotate()));
        Rectangle legalSize;
        arrayList.add(new ModelPdfPageSize("Legal", "6.375in x 10.5in", legalSize = PageSize.LEGAL, true));
        arrayList.add(new ModelPdfPageSize("Legal", "10.5in x 6.375in", legalSize.rotate()));
        Rectangle tabloidSize;
        arrayList.add(new ModelPdfPageSize("Tabloid", "8.25in x 12.75in", tabloidSize = PageSize.TABLOID, true));
        arrayList.add(new ModelPdfPageSize("Tabloid", "12.75in x 8.25in", tabloidSize.rotate()));
        Rectangle postcardSize;
        arrayList.add(new ModelPdfPageSize("Postcard", "2.95in x 4.33in", postcardSize = PageSize.POSTCARD, true));
        arrayList.add(new ModelPdfPageSize("Postcard", "4.33in x 2.95in", postcardSize.rotate()));
        Rectangle b4Size;
        arrayList.add(new ModelPdfPageSize("B4", "7.375in x 10.42in", b4Size = PageSize.B4, true));
        arrayList.add(new ModelPdfPageSize("B4", "10.42in x 7.375in", b4Size.rotate()));
        Rectangle b5Size;
        arrayList.add(new ModelPdfPageSize("B5", "5.18in x 7.375in", b5Size = PageSize.B5, true));
        arrayList.add(new ModelPdfPageSize("B5", "7.375in x 5.18in", b5Size.rotate()));
        Rectangle b6Size;
        arrayList.add(new ModelPdfPageSize("B6", "3.68in x 5.18in", b6Size = PageSize.B6, true));
        arrayList.add(new ModelPdfPageSize("B6", "5.18in x 3.68in", b6Size.rotate()));
        return arrayList;
    }

    /**
     * The saved language defaults to the device language when none is stored, and the second
     * lookup returns that same value. applyLocale then writes it back to preferences before
     * building the context.
     */
    public static Context getLocaleContext(Context context) {
        String language = Locale.getDefault().getLanguage();
        String string = PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", language);
        return applyLocale(context, PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", string));
    }

    /**
     * The TypeToken subclass keeps the generic element type, so Gson builds ModelDocument items.
     * When nothing is stored under "RecentList", Gson returns null rather than an empty list.
     */
    public static ArrayList<ModelDocument> getRecentList(Context context) {
        return (ArrayList) new Gson().fromJson(context.getSharedPreferences("RecentDoc", 0).getString("RecentList", null), new TypeToken<ArrayList<ModelDocument>>() {
        }.getType());
    }

    /**
     * The folder's page size is stored as a JSON string. A null folder, or JSON that parses to
     * null, falls back to an A4 "Original"/"Fit to image" entry, and the recursive call ends at
     * the null check.
     */
    public static ModelPdfPageSize loadPageSize(FileFolder fileFolder) {
        if (fileFolder == null) {
            return new ModelPdfPageSize("Original", "Fit to image", PageSize.A4);
        }
        ModelPdfPageSize modelPdfPageSize = (ModelPdfPageSize) new Gson().fromJson(fileFolder.getPageSize(), ModelPdfPageSize.class);
        return modelPdfPageSize == null ? loadPageSize(null) : modelPdfPageSize;
    }

    /**
     * Removing a path that was never a favorite leaves the preferences unchanged.
     */
    public static void removeFavorite(Context context, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences("Favorite", 0).edit();
        edit.remove(str);
        edit.apply();
    }

    /**
     * Matches paths ignoring case and removes only the first match. The list is written back whole
     * even when nothing matched, so an absent list is stored as "[]".
     */
    public static void removeRecentDocument(Context context, ModelDocument modelDocument) {
        int i = 0;
        SharedPreferences.Editor edit = context.getSharedPreferences("RecentDoc", 0).edit();
        ArrayList<ModelDocument> recentList = getRecentList(context);
        if (recentList == null) {
            recentList = new ArrayList<>();
        }
        if (!recentList.isEmpty()) {
            while (true) {
                if (i < recentList.size()) {
                    if (recentList.get(i).getPath().equalsIgnoreCase(modelDocument.getPath())) {
                        recentList.remove(i);
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
        edit.putString("RecentList", new Gson().toJson(recentList));
        edit.apply();
    }

    /**
     * Puts the new document in place of the first entry whose path equals str ignoring case,
     * keeping the order. If nothing matches, the new document is not added and the list is
     * rewritten unchanged.
     */
    public static void replaceRecentDocument(Context context, String str, ModelDocument modelDocument) {
        int i = 0;
        SharedPreferences.Editor edit = context.getSharedPreferences("RecentDoc", 0).edit();
        ArrayList<ModelDocument> recentList = getRecentList(context);
        if (recentList == null) {
            recentList = new ArrayList<>();
        }
        if (!recentList.isEmpty()) {
            while (true) {
                if (i < recentList.size()) {
                    if (recentList.get(i).getPath().equalsIgnoreCase(str)) {
                        recentList.set(i, modelDocument);
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
        edit.putString("RecentList", new Gson().toJson(recentList));
        edit.apply();
    }

    /**
     * API 29 and above use the modern thresholds: a 4500x3000 bitmap becomes 2250x1500 there but
     * 1350x900 under the legacy rules. Any exception returns the input unchanged.
     */
    public static Bitmap shrinkBitmapForDevice(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            return Build.VERSION.SDK_INT >= 29 ? shrinkBitmapModern(bitmap) : shrinkBitmapLegacy(bitmap);
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Checks the largest threshold first, on either side, so only the factor for the highest
     * threshold exceeded applies. For example, 1500x1000 exceeds only 1280 and becomes 750x500.
     * Bitmaps with neither side above 1280 come back as the same instance, and scaled sizes are
     * truncated by the int cast.
     */
    public static Bitmap shrinkBitmapLegacy(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > 6000 || height > 6000) {
                return Bitmap.createScaledBitmap(bitmap, (int) (width * 0.2f), (int) (height * 0.2f), true);
            }
            if (width > 4000 || height > 4000) {
                return Bitmap.createScaledBitmap(bitmap, (int) (width * 0.3f), (int) (height * 0.3f), true);
            }
            if (width > 2000 || height > 2000) {
                return Bitmap.createScaledBitmap(bitmap, (int) (width * 0.4f), (int) (height * 0.4f), true);
            }
            return (width > 1280 || height > 1280) ? Bitmap.createScaledBitmap(bitmap, (int) (width * 0.5f), (int) (height * 0.5f), true) : bitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Writes at JPEG quality 100; a null bitmap still creates or truncates the file, leaving it
     * empty. The stream is flushed and closed on each branch, and exceptions are printed rather
     * than thrown.
     */
    public static void saveBitmapAsJpeg(File file, Bitmap bitmap) {
        FileOutputStream outputStream = null;
        try {
            FileOutputStream fileStream = new FileOutputStream(file);
            try {
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
                }
                if (fileStream != null) {
                    try {
                        fileStream.flush();
                        fileStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                outputStream = fileStream;
                e.printStackTrace();
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                outputStream = fileStream;
                if (outputStream != null) {
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
                // Throwables that are not Exceptions get past the outer catch, which handles only
                // Exception.
                throw th;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists the code for getLocaleContext, sets it as the JVM default and returns a context
     * built from the changed configuration. The layout direction is pinned to English, so layouts
     * run left-to-right even for right-to-left languages.
     */
    public static Context applyLocale(Context context, String str) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString("Locale.Helper.Selected.Language", str);
        edit.apply();
        Locale locale = new Locale(str);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(new Locale("en"));
        return context.createConfigurationContext(configuration);
    }

    /**
     * The path is both key and value, so adding it again just overwrites the same entry.
     */
    public static void addFavorite(Context context, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences("Favorite", 0).edit();
        edit.putString(str, str);
        edit.apply();
    }

    // Inserts a null slot before every seventh item, and one at the end of a six- or seven-slot list
    public static <T> ArrayList<T> padListWithNulls(ArrayList<T> arrayList) {
        ArrayList<T> paddedList = new ArrayList<>();
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (i != 0 && i % 7 == 0) {
                    paddedList.add(null);
                }
                paddedList.add(arrayList.get(i));
            }
            if (paddedList.size() == 6 || paddedList.size() == 7) {
                paddedList.add(null);
            }
        } else {
            paddedList.addAll(arrayList);
        }
        return paddedList;
    }

    /**
     * Bitmaps shrink less than under the legacy rules: 3000x2000 exceeds only 2000 and becomes
     * 1800x1200. When neither side exceeds 2000, the same instance is returned.
     */
    public static Bitmap shrinkBitmapModern(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > 5000 || height > 5000) {
                return Bitmap.createScaledBitmap(bitmap, (int) (width * 0.4f), (int) (height * 0.4f), true);
            } else if (width > 4000 || height > 4000) {
                return Bitmap.createScaledBitmap(bitmap, (int) (width * 0.5f), (int) (height * 0.5f), true);
            } else {
                return (width > 2000 || height > 2000) ? Bitmap.createScaledBitmap(bitmap, (int) (width * 0.6f), (int) (height * 0.6f), true) : bitmap;
            }
        } catch (Exception e) {
            return bitmap;
        }
    }

}
