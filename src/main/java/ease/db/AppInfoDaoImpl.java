/*
 * Implements the app_list DAO against a RoomDatabase. The constructor builds three write adapters
 * and one shared delete statement once, and every write reuses them. Each read acquires a pooled
 * query and wraps it in an Observable. Each write runs in its own transaction, which commits only
 * if the statement finishes without throwing. Reads map every cursor row onto a fresh AppInfo by
 * looking up columns by name, and they re-run whenever app_list changes through this database. The
 * interface's default methods reach the database only through these overrides.
 */
package ease.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import ease.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppInfoDaoImpl implements AppInfoDao {
  /**
   * Owns the connection, the transactions and the table-change tracking; it is the only state that
   * reads and writes share.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, used only by insertAppsReplace.
   */
  private final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;

  /**
   * INSERT OR IGNORE adapter with the same column binding, used only by insertAppsIgnore.
   */
  private final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo_1;

  /**
   * Rewrites every column of the row whose pkg_name matches; a value that matches no row changes
   * nothing.
   */
  private final EntityDeletionOrUpdateAdapter<AppInfo> __updateAdapterOfAppInfo;

  /**
   * Compiled DELETE kept for reuse; deleteByPkgName must acquire it before binding and release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPkgName;

  public AppInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 follow this column list, so bind below must fill them in exactly
        // this order.
        return "INSERT OR REPLACE INTO `app_list` (`pkg_name`,`app_name`,`size`,`install_date`,`last_use_time`,`last_update_time`,`is_system`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        // A missing package or app name is written as SQL NULL rather than passed to bindString.
        if (value.getPkgName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        // Size and the three time values go into columns 3 to 6 as plain integers.
        stmt.bindLong(3, value.getSize());
        stmt.bindLong(4, value.getInstallDate());
        stmt.bindLong(5, value.getLastUseTime());
        stmt.bindLong(6, value.getLastUpdateTime());
        final int _tmp;
        // SQLite has no boolean type, so is_system is stored as 1 for a system app and 0
        // otherwise; the user-app reads filter on is_system = 0.
        _tmp = value.isSystem() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfAppInfo_1 = new EntityInsertionAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        // Differs from the first adapter only in OR IGNORE; its bind matches so that both write
        // the same column layout.
        return "INSERT OR IGNORE INTO `app_list` (`pkg_name`,`app_name`,`size`,`install_date`,`last_use_time`,`last_update_time`,`is_system`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        if (value.getPkgName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        stmt.bindLong(3, value.getSize());
        stmt.bindLong(4, value.getInstallDate());
        stmt.bindLong(5, value.getLastUseTime());
        stmt.bindLong(6, value.getLastUpdateTime());
        final int _tmp;
        _tmp = value.isSystem() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__updateAdapterOfAppInfo = new EntityDeletionOrUpdateAdapter<AppInfo>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: 1 to 7 set the new values and 8 picks the row by pkg_name.
        return "UPDATE OR ABORT `app_list` SET `pkg_name` = ?,`app_name` = ?,`size` = ?,`install_date` = ?,`last_use_time` = ?,`last_update_time` = ?,`is_system` = ? WHERE `pkg_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfo value) {
        if (value.getPkgName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPkgName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppName());
        }
        stmt.bindLong(3, value.getSize());
        stmt.bindLong(4, value.getInstallDate());
        stmt.bindLong(5, value.getLastUseTime());
        stmt.bindLong(6, value.getLastUpdateTime());
        final int _tmp;
        _tmp = value.isSystem() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // pkg_name is bound again for the WHERE placeholder. The value written to column 1 is
        // therefore the same key that selects the row, so this update never moves a row to another
        // key.
        if (value.getPkgName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPkgName());
        }
      }
    };
    this.__preparedStmtOfDeleteByPkgName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound afresh by deleteByPkgName on each use.
        final String _query = "DELETE FROM app_list WHERE pkg_name = (?)";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
   */
  public static List<Class<?>> emptyClassList() {
    return java.util.Collections.emptyList();
  }

  @Override
  public void insertAppsReplace(final AppInfo... apps) {
    // Checks that no suspending transaction is active before a blocking one is opened on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All values share one transaction. With three apps, either all three rows are written, or
      // none are if one insert throws.
      __insertionAdapterOfAppInfo.insert(apps);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAppsIgnore(final AppInfo... apps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Apps whose key is already stored are skipped. If the same package is inserted twice, the
      // first version stays.
      __insertionAdapterOfAppInfo_1.insert(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateApps(final AppInfo... apps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the update to each value inside this transaction; an empty array
      // commits a transaction that changes nothing.
      __updateAdapterOfAppInfo.handleMultiple(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPkgName(final String pkgName) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared slot before the transaction starts, so the finally
    // block must hand it back whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPkgName.acquire();
    // A null name binds NULL, and pkg_name = NULL is never true in SQL, so such a call deletes
    // nothing yet still commits.
    if (pkgName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pkgName);
    }
    __db.beginTransaction();
    try {
      // Removes every row with this pkg_name; a name that matches nothing leaves the table as it
      // was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned only once it is no longer
      // in use.
      __preparedStmtOfDeleteByPkgName.release(_stmt);
    }
  }

  /**
   * Emits non-system apps with the largest size first, and emits again after each write to
   * app_list through this database.
   */
  @Override
  public Observable<List<AppInfo>> getAppsBySizeDesc() {
    final String _sql = "SELECT * FROM app_list WHERE is_system = 0 ORDER BY size desc";
    // The SQL takes no parameters, hence 0 arguments. The pooled query stays held for as long as
    // the callable below lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction, and app_list is the only table whose changes
    // trigger a new emission.
    return RxRoom.createObservable(__db, false, new String[] {"app_list"}, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        // Runs once per emission. The cursor is closed in finally, so an exception while mapping
        // rows does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on each run, so the mapping does not depend on column order,
          // and a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use_time");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_system");
          // Sized from the row count so the list need not grow; an empty table yields an empty
          // list, not null.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppInfo _item;
            _item = new AppInfo();
            final String _tmpPkgName;
            // String columns keep NULL as null; the long columns below are read with getLong
            // without a null check.
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkgName(_tmpPkgName);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setAppName(_tmpAppName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpInstallTime;
            _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
            _item.setInstallDate(_tmpInstallTime);
            final long _tmpLastUseTime;
            _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
            _item.setLastUseTime(_tmpLastUseTime);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final boolean _tmpIsSystem;
            final int _tmp;
            // Any nonzero stored value maps to true, so 1 reads as a system app and 0 as a user
            // app.
            _tmp = _cursor.getInt(_cursorIndexOfIsSystem);
            _tmpIsSystem = _tmp != 0;
            _item.setSystem(_tmpIsSystem);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this callable is garbage collected, not when a
      // subscriber disposes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same row mapping as getAppsBySizeDesc, over non-system apps with the newest install_date
   * first.
   */
  @Override
  public Observable<List<AppInfo>> getUserAppsByInstallDate() {
    final String _sql = "SELECT * FROM app_list WHERE is_system = 0 ORDER BY install_date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"app_list"}, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        // Each emission opens a new cursor on the same held query, so every list reflects the
        // table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use_time");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_system");
          // A fresh list is built on every run, so a list already emitted to a subscriber is not
          // changed by later runs.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppInfo _item;
            _item = new AppInfo();
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkgName(_tmpPkgName);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setAppName(_tmpAppName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpInstallTime;
            _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
            _item.setInstallDate(_tmpInstallTime);
            final long _tmpLastUseTime;
            _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
            _item.setLastUseTime(_tmpLastUseTime);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final boolean _tmpIsSystem;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSystem);
            // Same 1 and 0 convention that the write adapters use for is_system.
            _tmpIsSystem = _tmp != 0;
            _item.setSystem(_tmpIsSystem);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases this query when its callable is collected, as in the other reads.
        _statement.release();
      }
    });
  }

  /**
   * The only read without the is_system filter, so system apps are included. It is ordered by
   * app_name and backs observeAll and loadAll.
   */
  @Override
  public Observable<List<AppInfo>> getAllAppsByName() {
    final String _sql = "SELECT * FROM app_list ORDER BY app_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Subscribing again re-runs the query; loadAll takes just the first list from this stream.
    return RxRoom.createObservable(__db, false, new String[] {"app_list"}, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use_time");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_system");
          // With no rows the loop does not run and the emitted list is empty.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppInfo _item;
            _item = new AppInfo();
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkgName(_tmpPkgName);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setAppName(_tmpAppName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpInstallTime;
            _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
            _item.setInstallDate(_tmpInstallTime);
            final long _tmpLastUseTime;
            _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
            _item.setLastUseTime(_tmpLastUseTime);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final boolean _tmpIsSystem;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSystem);
            _tmpIsSystem = _tmp != 0;
            _item.setSystem(_tmpIsSystem);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Non-system apps ordered by app_name; loadApps returns this stream.
   */
  @Override
  public Observable<List<AppInfo>> getUserAppsByName() {
    final String _sql = "SELECT * FROM app_list WHERE is_system = 0 ORDER BY app_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"app_list"}, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use_time");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_system");
          // Pre-sized to the row count, the same as in the other reads.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppInfo _item;
            _item = new AppInfo();
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkgName(_tmpPkgName);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setAppName(_tmpAppName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpInstallTime;
            _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
            _item.setInstallDate(_tmpInstallTime);
            final long _tmpLastUseTime;
            _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
            _item.setLastUseTime(_tmpLastUseTime);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final boolean _tmpIsSystem;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSystem);
            // Nonzero reads as a system app, though the WHERE clause already limits this read to
            // is_system = 0.
            _tmpIsSystem = _tmp != 0;
            _item.setSystem(_tmpIsSystem);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when this callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Non-system apps in ascending last_use_time, the opposite direction to the install-date and
   * size reads, so the smallest stored time comes first.
   */
  @Override
  public Observable<List<AppInfo>> getUserAppsByLastUse() {
    final String _sql = "SELECT * FROM app_list WHERE is_system = 0 ORDER BY last_use_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[] {"app_list"}, new Callable<List<AppInfo>>() {
      @Override
      public List<AppInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "install_date");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use_time");
          final int _cursorIndexOfLastUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_time");
          final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "is_system");
          // Rows arrive already sorted by SQLite, and the loop keeps that order in the list.
          final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppInfo _item;
            _item = new AppInfo();
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            _item.setPkgName(_tmpPkgName);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setAppName(_tmpAppName);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpInstallTime;
            _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
            _item.setInstallDate(_tmpInstallTime);
            final long _tmpLastUseTime;
            _tmpLastUseTime = _cursor.getLong(_cursorIndexOfLastUseTime);
            _item.setLastUseTime(_tmpLastUseTime);
            final long _tmpLastUpdateTime;
            _tmpLastUpdateTime = _cursor.getLong(_cursorIndexOfLastUpdateTime);
            _item.setLastUpdateTime(_tmpLastUpdateTime);
            final boolean _tmpIsSystem;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSystem);
            // Nonzero maps to true, matching the other reads.
            _tmpIsSystem = _tmp != 0;
            _item.setSystem(_tmpIsSystem);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases this query's pooled statement, as the other reads do.
        _statement.release();
      }
    });
  }
}
