/*
 * Holds the state behind a folder screen: a lazily created FileFolder, plus a page list and a
 * folder list that are each published through a LiveData. Two static helpers use the Room database
 * directly. findByDate reads one filefolder row into a FileFolder, and updateFolder writes a
 * FileFolder back through the DAO's update adapter. loadFolders runs a PdfPageLoader on the IO
 * scheduler and passes its results, on the main thread, to a kind-1 ListSubscriber that refills
 * pageList and posts it to pageData.
 */
package app.norralix;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.database.Cursor;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.room.EntityDeleteUpdateAdapter;
import app.room.FolderDao;
import app.viewmodel.BaseViewModel;

import com.jalnolin.docxviewer.documenteditor.Model.Converters;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;
import com.jalnolin.docxviewer.documenteditor.room.AppDatabase;
import com.jalnolin.docxviewer.documenteditor.room.AppDatabase_Impl;

import java.util.ArrayList;


public class FolderViewModel
extends BaseViewModel {
    public PDFDocument document;
    public FileFolder folder;
    public ArrayList pendingList;
    public final MutableLiveData folderData = new MutableLiveData();
    /**
     * Filled by a ListSubscriber of any kind other than 0 and published through pageData;
     * folderList and folderData are the kind-0 pair.
     */
    public final ArrayList pageList = new ArrayList<>();
    public final MutableLiveData pageData = new MutableLiveData();
    public final ArrayList folderList = new ArrayList<>();

    /**
     * Compares dateCreate with LIKE against the bound number and keeps at most one row, so with
     * duplicate timestamps only the first row found is returned; the result is null when no row
     * matches.
     */
    public static FileFolder findByDate(long dateCreate) {
        FolderDao dao = AppDatabase.getInstance().fileFolderDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM filefolder WHERE dateCreate LIKE ? LIMIT 1", 1);
        query.bindLong(1, dateCreate);
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        FileFolder fileFolder;
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderName");
            int pageSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageSize");
            int itemPathsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itemPaths");
            int dateCreateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreate");
            fileFolder = null;
            if (cursor.moveToFirst()) {
                fileFolder = new FileFolder();
                fileFolder.uid = cursor.getLong(uidIndex);
                fileFolder.setFolderName(cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex));
                fileFolder.setPageSize(cursor.isNull(pageSizeIndex) ? null : cursor.getString(pageSizeIndex));
                // itemPaths is stored as one string and turned into the path list by
                // Converters.fromString; a SQL NULL reaches it as null.
                fileFolder.setItemPaths(Converters.fromString(cursor.isNull(itemPathsIndex) ? null : cursor.getString(itemPathsIndex)));
                fileFolder.setDateCreate(cursor.getLong(dateCreateIndex));
            }
        }
        finally {
            // Runs even when a column lookup throws, so on every path the cursor is closed and the
            // query is returned to Room's pool.
            cursor.close();
            query.release();
        }
        return fileFolder;
    }

    public static void updateFolder(FileFolder fileFolder) {
        FolderDao dao = AppDatabase.getInstance().fileFolderDao();
        RoomDatabase database = (AppDatabase_Impl) dao.database;
        database.assertNotSuspendingTransaction();
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // update back.
        database.beginTransaction();
        try {
            ((EntityDeleteUpdateAdapter) dao.updateAdapter).handle(fileFolder);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Never returns null, and the same instance is kept, so paths that ImageCacheSaver adds to it
     * persist between calls.
     */
    public final FileFolder getFolder() {
        if (this.folder == null) {
            this.folder = new FileFolder();
        }
        return this.folder;
    }

    /**
     * Fills pageList, not folderList, because kind 1 takes the non-zero branch of ListSubscriber.
     */
    public final void loadFolders(ArrayList arrayList) {
        Observable.create(new PdfPageLoader(6, this, arrayList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListSubscriber(this, 1));
    }
}
