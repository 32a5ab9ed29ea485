package com.d.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ease.db.AppInfoDao;
import ease.db.AppInfoDaoImpl;
import ease.db.InstalledAppDao;
import ease.db.InstalledAppDaoImpl;
import ease.db.NotificationDao;
import ease.db.NotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ExpressDatabase, kept by hand like the app's other database
 * implementations. The table SQL, the schema check and the identity hash describe one schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExpressDatabase_Impl extends ExpressDatabase {
    private static final String IDENTITY_HASH = "5b1f0d2c7e3a4f6b8c9d0e1f2a3b4c5d";

    private volatile NotificationDao notificationDao;

    private volatile InstalledAppDao installedAppDao;

    private volatile AppInfoDao appDao;

    @Override
    public NotificationDao notificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        }
        synchronized (this) {
            if (notificationDao == null) {
                notificationDao = new NotificationDaoImpl(this);
            }
            return notificationDao;
        }
    }

    @Override
    public InstalledAppDao installedAppDao() {
        if (installedAppDao != null) {
            return installedAppDao;
        }
        synchronized (this) {
            if (installedAppDao == null) {
                installedAppDao = new InstalledAppDaoImpl(this);
            }
            return installedAppDao;
        }
    }

    @Override
    public AppInfoDao appDao() {
        if (appDao != null) {
            return appDao;
        }
        synchronized (this) {
            if (appDao == null) {
                appDao = new AppInfoDaoImpl(this);
            }
            return appDao;
        }
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `noti_record`");
            _db.execSQL("DELETE FROM `installed_app`");
            _db.execSQL("DELETE FROM `app_list`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "noti_record", "installed_app", "app_list");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `noti_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgname` TEXT, `title` TEXT, `text` TEXT, `unread` INTEGER NOT NULL, `org_id` TEXT, `selected` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `installed_app` (`package_name` TEXT NOT NULL, `app_name` TEXT, `ignored` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_list` (`pkg_name` TEXT NOT NULL, `app_name` TEXT, `size` INTEGER NOT NULL, `install_date` INTEGER NOT NULL, `last_use_time` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, `is_system` INTEGER NOT NULL, PRIMARY KEY(`pkg_name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `noti_record`");
                _db.execSQL("DROP TABLE IF EXISTS `installed_app`");
                _db.execSQL("DROP TABLE IF EXISTS `app_list`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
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
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsNotiRecord = new HashMap<String, TableInfo.Column>(8);
                _columnsNotiRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotiRecord.put("pkgname", new TableInfo.Column("pkgname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotiRecord.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotiRecord.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotiRecord.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotiRecord.put("org_id", new TableInfo.Column("org_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotiRecord.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotiRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _notiRecord = check(_db, "noti_record", _columnsNotiRecord);
                if (!_notiRecord.isValid) {
                    return _notiRecord;
                }
                final HashMap<String, TableInfo.Column> _columnsInstalledApp = new HashMap<String, TableInfo.Column>(3);
                _columnsInstalledApp.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstalledApp.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInstalledApp.put("ignored", new TableInfo.Column("ignored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _installedApp = check(_db, "installed_app", _columnsInstalledApp);
                if (!_installedApp.isValid) {
                    return _installedApp;
                }
                final HashMap<String, TableInfo.Column> _columnsAppList = new HashMap<String, TableInfo.Column>(7);
                _columnsAppList.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppList.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppList.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppList.put("install_date", new TableInfo.Column("install_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppList.put("last_use_time", new TableInfo.Column("last_use_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppList.put("last_update_time", new TableInfo.Column("last_update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppList.put("is_system", new TableInfo.Column("is_system", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                return check(_db, "app_list", _columnsAppList);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Compares a table as found in the file with the expected columns (no keys or indices).
     */
    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, String table, HashMap<String, TableInfo.Column> columns) {
        final TableInfo _expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, table);
        if (!_expected.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "\n Expected:\n" + _expected + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(InstalledAppDao.class, InstalledAppDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(AppInfoDao.class, AppInfoDaoImpl.emptyClassList());
        return _typeConvertersMap;
    }
}
