package ease.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ease.entity.AppInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AppInfoDao, kept by hand like AppDatabase_Impl (room-compiler does not run
 * on this database). Bind slots and reads follow the column order of the appInfoEntity table that
 * AppDatabase_Impl creates. The two-language texts (category, summary) go to their _cn and _en
 * columns.
 */
public final class AppInfoDaoImpl implements AppInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppInfoEntity> __insertionAdapterOfAppInfoEntity;

  private final EntityDeletionOrUpdateAdapter<AppInfoEntity> __deletionAdapterOfAppInfoEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNonApks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteApks;

  public AppInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppInfoEntity = new EntityInsertionAdapter<AppInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `appInfoEntity` (`app_name`,`package_name`,`md5`,`apk_path`,`score`,`virus_name`,`category_cn`,`category_en`,`summary_cn`,`summary_en`,`is_from_static`,`deep_scan`,`version_code`,`version_name`,`cert_sha1`,`deep_scan_finished`,`size_in_bytes`,`source`,`upload`,`is_system_app`,`last_scan_time`,`is_apk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfoEntity value) {
        bindText(stmt, 1, value.appName);
        stmt.bindString(2, value.packageName);
        bindText(stmt, 3, value.md5);
        stmt.bindString(4, value.apkPath);
        stmt.bindLong(5, value.score);
        bindText(stmt, 6, value.virusNameInCloud);
        bindText(stmt, 7, part(value.category, 0));
        bindText(stmt, 8, part(value.category, 1));
        bindText(stmt, 9, part(value.summary, 0));
        bindText(stmt, 10, part(value.summary, 1));
        stmt.bindLong(11, value.isFromStatic ? 1 : 0);
        stmt.bindLong(12, value.deepScan ? 1 : 0);
        stmt.bindString(13, value.versionCode);
        bindText(stmt, 14, value.versionName);
        bindText(stmt, 15, value.certSha1);
        stmt.bindLong(16, value.deepScanFinished ? 1 : 0);
        stmt.bindLong(17, value.sizeInBytes);
        bindText(stmt, 18, value.source);
        stmt.bindLong(19, value.upload ? 1 : 0);
        stmt.bindLong(20, value.isSystemApp ? 1 : 0);
        stmt.bindLong(21, value.scanTime);
        stmt.bindLong(22, value.isApk ? 1 : 0);
      }
    };
    // Deletes by the primary key (package_name, apk_path).
    this.__deletionAdapterOfAppInfoEntity = new EntityDeletionOrUpdateAdapter<AppInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `appInfoEntity` WHERE `package_name` = ? AND `apk_path` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppInfoEntity value) {
        stmt.bindString(1, value.packageName);
        stmt.bindString(2, value.apkPath);
      }
    };
    this.__preparedStmtOfDeleteNonApks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM appInfoEntity WHERE is_apk = 0";
      }
    };
    this.__preparedStmtOfDeleteApks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM appInfoEntity WHERE is_apk = 1";
      }
    };
  }

  /**
   * No type converters are used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static String part(String[] texts, int index) {
    return texts == null || texts.length <= index ? null : texts[index];
  }

  @Override
  public void insert(final AppInfoEntity e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppInfoEntity.insert(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppInfoEntity e) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppInfoEntity.handle(e);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppInfoEntity> getNonApks() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM appinfoentity WHERE is_apk = 0", 0);
    return query(_statement);
  }

  @Override
  public List<AppInfoEntity> getApks() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM appinfoentity WHERE is_apk = 1", 0);
    return query(_statement);
  }

  @Override
  public List<AppInfoEntity> getApkByPath(final String apkPath) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM appinfoentity WHERE is_apk = 1 AND apk_path = ?", 1);
    if (apkPath == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, apkPath);
    }
    return query(_statement);
  }

  @Override
  public void deleteNonApks() {
    execute(__preparedStmtOfDeleteNonApks);
  }

  @Override
  public void deleteApks() {
    execute(__preparedStmtOfDeleteApks);
  }

  private void execute(SharedSQLiteStatement shared) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      shared.release(_stmt);
    }
  }

  private List<AppInfoEntity> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_path");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfVirusName = CursorUtil.getColumnIndexOrThrow(_cursor, "virus_name");
      final int _cursorIndexOfCategoryCn = CursorUtil.getColumnIndexOrThrow(_cursor, "category_cn");
      final int _cursorIndexOfCategoryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "category_en");
      final int _cursorIndexOfSummaryCn = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_cn");
      final int _cursorIndexOfSummaryEn = CursorUtil.getColumnIndexOrThrow(_cursor, "summary_en");
      final int _cursorIndexOfIsFromStatic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_from_static");
      final int _cursorIndexOfDeepScan = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_scan");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
      final int _cursorIndexOfCertSha1 = CursorUtil.getColumnIndexOrThrow(_cursor, "cert_sha1");
      final int _cursorIndexOfDeepScanFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "deep_scan_finished");
      final int _cursorIndexOfSizeInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "size_in_bytes");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "is_system_app");
      final int _cursorIndexOfScanTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_scan_time");
      final int _cursorIndexOfIsApk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_apk");
      final List<AppInfoEntity> _result = new ArrayList<AppInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppInfoEntity _item = new AppInfoEntity();
        _item.appName = text(_cursor, _cursorIndexOfAppName);
        _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.md5 = text(_cursor, _cursorIndexOfMd5);
        _item.apkPath = _cursor.getString(_cursorIndexOfApkPath);
        _item.score = _cursor.getInt(_cursorIndexOfScore);
        _item.virusNameInCloud = text(_cursor, _cursorIndexOfVirusName);
        _item.category = texts(_cursor, _cursorIndexOfCategoryCn, _cursorIndexOfCategoryEn);
        _item.summary = texts(_cursor, _cursorIndexOfSummaryCn, _cursorIndexOfSummaryEn);
        _item.isFromStatic = _cursor.getInt(_cursorIndexOfIsFromStatic) != 0;
        _item.deepScan = _cursor.getInt(_cursorIndexOfDeepScan) != 0;
        _item.versionCode = _cursor.getString(_cursorIndexOfVersionCode);
        _item.versionName = text(_cursor, _cursorIndexOfVersionName);
        _item.certSha1 = text(_cursor, _cursorIndexOfCertSha1);
        _item.deepScanFinished = _cursor.getInt(_cursorIndexOfDeepScanFinished) != 0;
        _item.sizeInBytes = _cursor.getLong(_cursorIndexOfSizeInBytes);
        _item.source = text(_cursor, _cursorIndexOfSource);
        _item.upload = _cursor.getInt(_cursorIndexOfUpload) != 0;
        _item.isSystemApp = _cursor.getInt(_cursorIndexOfIsSystemApp) != 0;
        _item.scanTime = _cursor.getLong(_cursorIndexOfScanTime);
        _item.isApk = _cursor.getInt(_cursorIndexOfIsApk) != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static String text(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Both languages, or null when neither was stored.
   */
  private static String[] texts(Cursor cursor, int cn, int en) {
    if (cursor.isNull(cn) && cursor.isNull(en)) {
      return null;
    }
    return new String[] {text(cursor, cn), text(cursor, en)};
  }
}
