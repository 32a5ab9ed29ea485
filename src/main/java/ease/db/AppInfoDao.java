package ease.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import ease.c8.k;
import ease.entity.AppInfo;

import java.util.List;

@Dao
public interface AppInfoDao {
    /**
     * The only query that includes system apps; every other read filters is_system = 0.
     */
    @Query("SELECT * FROM app_list ORDER BY app_name")
    k<List<AppInfo>> getAllAppsByName();

    @Query("SELECT * FROM app_list WHERE is_system = 0 ORDER BY app_name")
    k<List<AppInfo>> getUserAppsByName();

    @Query("SELECT * FROM app_list WHERE is_system = 0 ORDER BY install_date desc")
    k<List<AppInfo>> getUserAppsByInstallDate();

    /**
     * Ascending, so the least recently used apps come first.
     */
    @Query("SELECT * FROM app_list WHERE is_system = 0 ORDER BY last_use_time")
    k<List<AppInfo>> getUserAppsByLastUse();

    @Query("SELECT * FROM app_list WHERE is_system = 0 ORDER BY size desc")
    k<List<AppInfo>> getAppsBySizeDesc();

    /**
     * On a key conflict REPLACE overwrites the stored row, while IGNORE keeps it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAppsReplace(AppInfo... apps);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAppsIgnore(AppInfo... apps);

    @Update
    void updateApps(AppInfo... apps);

    @Query("DELETE FROM app_list WHERE pkg_name = (:pkgName)")
    void deleteByPkgName(String pkgName);
}
