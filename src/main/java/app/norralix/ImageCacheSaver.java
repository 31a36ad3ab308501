/*
 * Writes each buffered edited image to a JPEG in the app's files/cache directory and collects the
 * file URIs. It also records those paths in the owner view model's folder. The folder is then
 * saved with an update when it already has a uid, or inserted otherwise, with the new id stored
 * back. Finally it emits the URI list once and completes, skipping each call if the subscriber has
 * disposed. When the helper returns null or an empty list, the emitter receives no calls at all.
 */
package app.norralix;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


import android.graphics.Bitmap;
import android.net.Uri;

import androidx.room.RoomDatabase;

import app.room.EntityInsertAdapter;
import app.room.FolderDao;

import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;
import com.jalnolin.docxviewer.documenteditor.room.AppDatabase;
import com.jalnolin.docxviewer.documenteditor.room.AppDatabase_Impl;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ImageCacheSaver implements ObservableOnSubscribe {
    public final FolderViewModel owner;

    public ImageCacheSaver(FolderViewModel folderViewModel) {
        this.owner = folderViewModel;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
        if (bufferedImages != null && !bufferedImages.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            FileFolder folder = this.owner.getFolder();
            // Holds only this run's paths; it becomes the folder's list when the folder has no uid
            // or no list yet.
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < bufferedImages.size(); i++) {
                Bitmap modifiedImage = bufferedImages.get(i).getModifiedImage();
                Uri uri;
                try {
                    // Any failure to create the directory or write the file is caught below, and
                    // that image is skipped.
                    String cachePath = MyApplication.getInstance().getFilesDir() + "/cache/";
                    File cacheDir = new File(cachePath);
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    // The index keeps names distinct within one millisecond; image 2 becomes
                    // "<millis>_2.jpeg".
                    File imageFile = new File(cachePath, System.currentTimeMillis() + "_" + i + ".jpeg");
                    try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                        modifiedImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                    }
                    uri = Uri.fromFile(new File(imageFile.getAbsolutePath()));
                    // Recycling frees the bitmap's pixels after writing, so the buffered image's
                    // modified bitmap can no longer be drawn.
                    modifiedImage.recycle();
                } catch (Exception exception) {
                    uri = null;
                    continue;
                }
                uris.add(uri);
                paths.add(uri.getPath());
                String date = new SimpleDateFormat("dd_MM_yyyy hh.mm aa").format(new Date());
                // A stored folder (non-zero uid) with an existing list gets the path appended;
                // otherwise the list is set to this run's paths so far.
                if (folder.uid != 0L && folder.getItemPaths() != null) {
                    folder.getItemPaths().add(uri.getPath());
                } else {
                    folder.setItemPaths(paths);
                }
                // Name and date are overwritten after every saved image, so the last one wins; the
                // pattern gives a 12-hour time with an AM/PM marker in the default locale.
                folder.setFolderName("PDF Scanner_" + date);
                folder.setDateCreate(System.currentTimeMillis());
            }
            // A uid of 0 means the folder has not been stored yet.
            if (folder.uid != 0L) {
                FolderViewModel.updateFolder(folder);
            } else {
                FolderDao dao = AppDatabase.getInstance().fileFolderDao();
                RoomDatabase database = (AppDatabase_Impl) dao.database;
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                long insertedId;
                try {
                    insertedId = ((EntityInsertAdapter) dao.insertAdapter).insertAndReturnId(folder);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Storing the row id means a later run updates this row instead of inserting
                // another.
                folder.uid = insertedId;
            }
            if (!emitter.isDisposed()) {
                emitter.onNext(uris);
            }
            // Checked again because the subscriber may dispose while handling onNext.
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }
    }

}
