/*
 * Implements the Room database by building one DAO on first use and defining how the single
 * appInfoEntity table is created, dropped, validated and cleared. Room's open helper calls the
 * delegate's create, open and migrate hooks, and those hooks forward to any registered callbacks.
 * The identity string written into room_master_table when the table is created must match the one
 * given to RoomOpenHelper, and onValidateSchema compares the live table with the expected columns
 * and index. Any change to the table definition therefore has to be made in the CREATE statement
 * and the validation map together.
 */
package com.normelia.module.virusscan;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ease.dao.AppInfoDao;
import ease.dao.AppInfoDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // volatile makes the double-checked lazy init in getAppInfoDao work, so a thread that reads
    // the field outside the lock sees a fully built DAO.
    private volatile AppInfoDao appInfoDao;

    @Override
    public AppInfoDao getAppInfoDao() {
        // Fast path with no lock once the DAO exists.
        if (appInfoDao != null) {
            return appInfoDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering the block, and this keeps it to a single instance.
            if (appInfoDao == null) {
                appInfoDao = new AppInfoDaoImpl(this);
            }
            return appInfoDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here when it is called on the main thread unless main-thread queries were
        // allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so either every row is removed or none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `appInfoEntity`");
            super.setTransactionSuccessful();
        } finally {
            // Closing the transaction in finally ends it even when the delete throws. The
            // checkpoint then moves write-ahead log pages into the main file, and VACUUM shrinks
            // that file, but only when no outer transaction is still open, because SQLite cannot
            // vacuum inside one.
            super.endTransaction();
            // The query returns a cursor, and it is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so the tracker watches only appInfoEntity.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "appInfoEntity");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The version passed to the delegate must equal the @Database version, 1. The first string
        // after the delegate must match the identity value inserted into room_master_table in
        // createAllTables.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Rows are keyed by the pair package_name and apk_path, so one package can have
                // several rows with different APK paths, but a pair can appear only once. The
                // integer and boolean fields are NOT NULL, and the text fields other than the key
                // may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `appInfoEntity` (`app_name` TEXT, `package_name` TEXT NOT NULL, `md5` TEXT, `apk_path` TEXT NOT NULL, `score` INTEGER NOT NULL, `virus_name` TEXT, `category_cn` TEXT, `category_en` TEXT, `summary_cn` TEXT, `summary_en` TEXT, `is_from_static` INTEGER NOT NULL, `deep_scan` INTEGER NOT NULL, `version_code` INTEGER NOT NULL, `version_name` TEXT, `cert_sha1` TEXT, `deep_scan_finished` INTEGER NOT NULL, `size_in_bytes` INTEGER NOT NULL, `source` TEXT, `upload` INTEGER NOT NULL, `is_system_app` INTEGER NOT NULL, `last_scan_time` INTEGER NOT NULL, `is_apk` INTEGER NOT NULL, PRIMARY KEY(`package_name`, `apk_path`))");
                // This unique index covers the same columns as the primary key, and
                // onValidateSchema expects it under exactly this name.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appInfoEntity_package_name_apk_path` ON `appInfoEntity` (`package_name`, `apk_path`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity that Room compares on each open, and INSERT OR
                // REPLACE keeps it to a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfff5863ce2ac63abe27e1f692810c1c')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Used when Room recreates the schema destructively, and registered callbacks are
                // told after the table is gone.
                _db.execSQL("DROP TABLE IF EXISTS `appInfoEntity`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, so each loop is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The open database is stored and the invalidation tracker is set up before any
                // user onOpen callback runs.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes Room's full-text-search sync triggers before a migration runs; this
                // schema has no such tables, so the call finds nothing to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    final SupportSQLiteDatabase _db) {
                // The capacity of 22 equals the number of columns added below.
                final HashMap<String, TableInfo.Column> _columnsAppInfoEntity =
                        new HashMap<String, TableInfo.Column>(22);
                _columnsAppInfoEntity.put("app_name",
                        new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Primary-key positions 1 and 2 follow the PRIMARY KEY(package_name, apk_path)
                // order, and 0 marks every other column as outside the key. The notNull flag must
                // agree with the CREATE statement, or validation fails.
                _columnsAppInfoEntity.put("package_name",
                        new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("md5",
                        new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("apk_path",
                        new TableInfo.Column("apk_path", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("score",
                        new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("virus_name",
                        new TableInfo.Column("virus_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("category_cn",
                        new TableInfo.Column("category_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("category_en",
                        new TableInfo.Column("category_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("summary_cn",
                        new TableInfo.Column("summary_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("summary_en",
                        new TableInfo.Column("summary_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("is_from_static",
                        new TableInfo.Column("is_from_static", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("deep_scan",
                        new TableInfo.Column("deep_scan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("version_code",
                        new TableInfo.Column("version_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("version_name",
                        new TableInfo.Column("version_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("cert_sha1",
                        new TableInfo.Column("cert_sha1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("deep_scan_finished",
                        new TableInfo.Column("deep_scan_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("size_in_bytes",
                        new TableInfo.Column("size_in_bytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("source",
                        new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("upload",
                        new TableInfo.Column("upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("is_system_app",
                        new TableInfo.Column("is_system_app", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("last_scan_time",
                        new TableInfo.Column("last_scan_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppInfoEntity.put("is_apk",
                        new TableInfo.Column("is_apk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppInfoEntity = new HashSet<TableInfo.Index>(1);
                // The index is unique and lists its columns in the same order as the CREATE INDEX
                // statement.
                _indicesAppInfoEntity.add(new TableInfo.Index("index_appInfoEntity_package_name_apk_path", true, Arrays.asList("package_name","apk_path")));
                final TableInfo _infoAppInfoEntity = new TableInfo("appInfoEntity", _columnsAppInfoEntity, _foreignKeysAppInfoEntity, _indicesAppInfoEntity);
                // Reads the columns, foreign keys and indices of the table as it exists in the
                // SQLite file.
                final TableInfo _existingAppInfoEntity = TableInfo.read(_db, "appInfoEntity");
                // Any difference, such as a missing column or a changed nullability, returns a
                // failed result with the expected and found schemas. Room then fails the open with
                // that message.
                if (!_infoAppInfoEntity.equals(_existingAppInfoEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "appInfoEntity(com.normelia.module.virusscan.bean.AppInfoEntity).\n"
                            + " Expected:\n" + _infoAppInfoEntity + "\n"
                            + " Found:\n" + _existingAppInfoEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cfff5863ce2ac63abe27e1f692810c1c", "e636a379ad90c7d8302f45c880e49fb6");
        // The database file name comes from the configuration, and the Room helper is installed as
        // the callback, so the factory's SQLite helper drives the create, open and migrate hooks
        // above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists the type converters that AppInfoDao needs, so Room can check that each one was
        // supplied when the database was built.
        _typeConvertersMap.put(AppInfoDao.class, AppInfoDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
