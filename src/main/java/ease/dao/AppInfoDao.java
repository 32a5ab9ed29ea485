/*
 * Room data access for app info rows split by the is_apk flag: installed apps with is_apk = 0 and
 * APK files with is_apk = 1, each set read or deleted as a whole, with APK rows also found by
 * path.
 */
package ease.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import ease.entity.AppInfoEntity;

import java.util.List;

@Dao
public interface AppInfoDao {

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(entity = AppInfoEntity.class, onConflict = OnConflictStrategy.REPLACE)
    void insert(AppInfoEntity e);

    @Delete(entity = AppInfoEntity.class)
    void delete(AppInfoEntity e);

    @Query("SELECT * FROM appinfoentity WHERE is_apk = 0")
    List<AppInfoEntity> getNonApks();

    @Query("SELECT * FROM appinfoentity WHERE is_apk = 1")
    List<AppInfoEntity> getApks();

    @Query("SELECT * FROM appinfoentity WHERE is_apk = 1 AND apk_path = :apkPath")
    List<AppInfoEntity> getApkByPath(String apkPath);

    @Query("DELETE FROM appInfoEntity WHERE is_apk = 0")
    void deleteNonApks();

    @Query("DELETE FROM appInfoEntity WHERE is_apk = 1")
    void deleteApks();

}
