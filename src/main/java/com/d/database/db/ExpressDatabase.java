package com.d.database.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import ease.db.AppInfoDao;
import ease.db.InstalledAppDao;
import ease.db.NotificationDao;
import ease.entity.AppInfo;
import ease.entity.InstalledAppEntity;
import ease.entity.NotificationRecord;

/**
 * The app's own database: organized notifications, the installed apps the organizer knows, and
 * the app list. Screens read and write it on the main thread too, so main-thread queries are
 * allowed.
 */
@Database(entities = {NotificationRecord.class, InstalledAppEntity.class, AppInfo.class}, version = 1, exportSchema = false)
public abstract class ExpressDatabase extends RoomDatabase {
    private static volatile ExpressDatabase instance;

    public static ExpressDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ExpressDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ExpressDatabase.class, "express.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract NotificationDao notificationDao();

    public abstract InstalledAppDao installedAppDao();

    public abstract AppInfoDao appDao();
}
