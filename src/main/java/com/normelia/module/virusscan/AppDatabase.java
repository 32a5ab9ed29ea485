/*
 * Declares a Room database at schema version 1 with one entity table and a single DAO accessor.
 */
package com.normelia.module.virusscan;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import ease.dao.AppInfoDao;
import ease.entity.AppInfoEntity;

@Database(entities = AppInfoEntity.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AppInfoDao getAppInfoDao();
}
