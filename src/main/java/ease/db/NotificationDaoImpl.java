package ease.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import ease.entity.NotificationRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of NotificationDao, kept by hand like the other DAO implementations.
 * Writes run in a transaction each; the Flowable read is rerun after every change to noti_record.
 */
public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationRecord> __insertionAdapterOfNotificationRecord;

  private final EntityDeletionOrUpdateAdapter<NotificationRecord> __deletionAdapterOfNotificationRecord;

  private final EntityDeletionOrUpdateAdapter<NotificationRecord> __updateAdapterOfNotificationRecord;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is bound as NULL, so SQLite assigns the next id.
    this.__insertionAdapterOfNotificationRecord = new EntityInsertionAdapter<NotificationRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `noti_record` (`id`,`pkgname`,`title`,`text`,`unread`,`org_id`,`selected`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRecord value) {
        bindRecord(stmt, value);
      }
    };
    this.__deletionAdapterOfNotificationRecord = new EntityDeletionOrUpdateAdapter<NotificationRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `noti_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationRecord = new EntityDeletionOrUpdateAdapter<NotificationRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `noti_record` SET `id` = ?,`pkgname` = ?,`title` = ?,`text` = ?,`unread` = ?,`org_id` = ?,`selected` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationRecord value) {
        bindRecord(stmt, value);
        stmt.bindLong(9, value.getId());
      }
    };
  }

  /**
   * Slots 1 to 8 in the column order of the insert and update statements.
   */
  private static void bindRecord(SupportSQLiteStatement stmt, NotificationRecord value) {
    stmt.bindLong(1, value.getId());
    bindString(stmt, 2, value.getPackageName());
    bindString(stmt, 3, value.getTitle());
    bindString(stmt, 4, value.getText());
    stmt.bindLong(5, value.isUnread() ? 1 : 0);
    bindString(stmt, 6, value.getOrgId());
    stmt.bindLong(7, value.isSelected() ? 1 : 0);
    stmt.bindLong(8, value.getType());
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertNotifications(final NotificationRecord... notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationRecord.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countNotifications() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM noti_record", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteNotification(final NotificationRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotification(final NotificationRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotificationRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<NotificationRecord>> getAll() {
    return RxRoom.createFlowable(__db, false, new String[] {"noti_record"}, () -> readRecords("select * from noti_record ORDER BY id desc"));
  }

  @Override
  public Maybe<List<NotificationRecord>> getNotificationsByPkgName() {
    return Maybe.fromCallable(() -> readRecords("select * from noti_record ORDER BY pkgname"));
  }

  @Override
  public List<NotificationRecord> queryAll() {
    __db.assertNotSuspendingTransaction();
    return readRecords("SELECT * FROM noti_record");
  }

  /**
   * Runs the query and maps every row; columns are found by name.
   */
  private List<NotificationRecord> readRecords(String sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _pkgname = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgname");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _text = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _unread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _orgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _selected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<NotificationRecord> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationRecord _item = new NotificationRecord();
        _item.setId(_cursor.getLong(_id));
        _item.setPackageName(_cursor.isNull(_pkgname) ? null : _cursor.getString(_pkgname));
        _item.setTitle(_cursor.isNull(_title) ? null : _cursor.getString(_title));
        _item.setText(_cursor.isNull(_text) ? null : _cursor.getString(_text));
        _item.setUnread(_cursor.getInt(_unread) != 0);
        _item.setOrgId(_cursor.isNull(_orgId) ? null : _cursor.getString(_orgId));
        _item.setSelected(_cursor.getInt(_selected) != 0);
        _item.setType(_cursor.getInt(_type));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
