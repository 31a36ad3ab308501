package app.room;

import androidx.room.RoomDatabase;

/** The app database's folder access: its database and the folder insert and update statements. */
public final class FolderDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteUpdateAdapter updateAdapter;

    public FolderDao(RoomDatabase database) {
        this.database = database;
        // kind 1: FileFolder rows (the insert adapter's default kind); kind 3: folder updates
        this.insertAdapter = new EntityInsertAdapter(database, 1);
        this.updateAdapter = new EntityDeleteUpdateAdapter(database, 3);
    }
}
