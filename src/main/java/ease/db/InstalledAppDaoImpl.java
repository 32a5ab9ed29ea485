package ease.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import ease.entity.InstalledAppEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of InstalledAppDao, kept by hand like the other DAO implementations. The
 * Maybe reads run once per subscription; an empty result completes without a value.
 */
public final class InstalledAppDaoImpl implements InstalledAppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstalledAppEntity> __insertionAdapterOfInstalledAppEntity;

  private final EntityDeletionOrUpdateAdapter<InstalledAppEntity> __deletionAdapterOfInstalledAppEntity;

  private final EntityDeletionOrUpdateAdapter<InstalledAppEntity> __updateAdapterOfInstalledAppEntity;

  public InstalledAppDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstalledAppEntity = new EntityInsertionAdapter<InstalledAppEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `installed_app` (`package_name`,`app_name`,`ignored`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstalledAppEntity value) {
        bindEntity(stmt, value);
      }
    };
    this.__deletionAdapterOfInstalledAppEntity = new EntityDeletionOrUpdateAdapter<InstalledAppEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `installed_app` WHERE `package_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstalledAppEntity value) {
        stmt.bindString(1, value.getPackageName());
      }
    };
    this.__updateAdapterOfInstalledAppEntity = new EntityDeletionOrUpdateAdapter<InstalledAppEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `installed_app` SET `package_name` = ?,`app_name` = ?,`ignored` = ? WHERE `package_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstalledAppEntity value) {
        bindEntity(stmt, value);
        stmt.bindString(4, value.getPackageName());
      }
    };
  }

  private static void bindEntity(SupportSQLiteStatement stmt, InstalledAppEntity value) {
    stmt.bindString(1, value.getPackageName());
    if (value.getAppName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getAppName());
    }
    stmt.bindLong(3, value.isIgnored() ? 1 : 0);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final InstalledAppEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstalledAppEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final InstalledAppEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInstalledAppEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final InstalledAppEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfInstalledAppEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<InstalledAppEntity>> getAll() {
    return Maybe.fromCallable(() -> readEntities(RoomSQLiteQuery.acquire("SELECT * FROM installed_app", 0)));
  }

  @Override
  public Maybe<InstalledAppEntity> findByPackageName(final String packageName) {
    // A null result makes the Maybe complete empty.
    return Maybe.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM installed_app WHERE package_name = ? AND ignored = 0", 1);
      if (packageName == null) {
        _statement.bindNull(1);
      } else {
        _statement.bindString(1, packageName);
      }
      final List<InstalledAppEntity> _rows = readEntities(_statement);
      return _rows.isEmpty() ? null : _rows.get(0);
    });
  }

  /**
   * Runs the query, maps every row and releases the statement.
   */
  private List<InstalledAppEntity> readEntities(RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final int _packageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _appName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _ignored = CursorUtil.getColumnIndexOrThrow(_cursor, "ignored");
      final List<InstalledAppEntity> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InstalledAppEntity _item = new InstalledAppEntity();
        _item.setPackageName(_cursor.getString(_packageName));
        _item.setLabel(_cursor.isNull(_appName) ? null : _cursor.getString(_appName));
        _item.setIgnored(_cursor.getInt(_ignored) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }
}
