/*
 * Supplies the one-parameter DELETE that ConvertSpecDaoImpl.delete(String) binds a uuid to,
 * compiled once and reused through acquire and release.
 */
package app.convert.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConvertSpecDeleteQuery extends SharedSQLiteStatement {
  public ConvertSpecDeleteQuery(@NonNull final RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public String createQuery() {
    final String _query = "DELETE FROM convert_spec WHERE uuid = ?";
    return _query;
  }
}
