package util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/** File helpers of the conversion worker: a uri's extension and its working files under cacheDir. */
public final class FileUtils {

    /** Marks the end of one worker step; nothing is kept. */
    public static void markStep() {
    }

    /** The extension from the content type of a content uri, else from the path; null if neither. */
    public static String getExtension(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String type = context.getContentResolver().getType(uri);
            String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            if (extension != null) {
                return extension;
            }
        }
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? null : name.substring(dot + 1).toLowerCase();
    }

    /** cacheDir/parentDir/fileName.extension, with its folder made. */
    public static File createFile(Context context, String extension, String parentDir, String fileName) {
        File dir = new File(context.getCacheDir(), parentDir);
        dir.mkdirs();
        return new File(dir, fileName + "." + extension);
    }
}
