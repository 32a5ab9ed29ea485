/*
 * Declares Room reads and writes over the app_list table, plus default methods that simply forward
 * to them. Each read is an RxJava Observable that emits a sorted list and emits again after the
 * table changes. Writes run synchronously on the calling thread. loadAll turns the name-ordered
 * stream into one blocking snapshot by taking its first emission.
 */
package ease.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Observable;
import ease.entity.AppInfo;

import java.util.List;

@Dao
public interface AppInfoDao {
    @Query("SELECT * FROM app_list ORDER BY app_name")
    Observable<List<AppInfo>> getAllAppsByName();

    @Query("SELECT * FROM app_list WHERE is_system = 0 ORDER BY app_name")
    Observable<List<AppInfo>> getUserAppsByName();

    @Query("SELECT * FROM app_list WHERE is_system = 0 ORDER BY install_date desc")
    Observable<List<AppInfo>> getUserAppsByInstallDate();

    /**
     * Ascending order, unlike the install-date and size reads, so the smallest stored
     * last_use_time comes first.
     */
    @Query("SELECT * FROM app_list WHERE is_system = 0 ORDER BY last_use_time")
    Observable<List<AppInfo>> getUserAppsByLastUse();

    @Query("SELECT * FROM app_list WHERE is_system = 0 ORDER BY size desc")
    Observable<List<AppInfo>> getAppsBySizeDesc();

    /**
     * With REPLACE, a row whose pkg_name key already exists is deleted and written again in full.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAppsReplace(AppInfo... apps);

    /**
     * With IGNORE, a conflicting app is dropped and the stored row stays as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAppsIgnore(AppInfo... apps);

    @Update
    void updateApps(AppInfo... apps);

    @Query("DELETE FROM app_list WHERE pkg_name = (:pkgName)")
    void deleteByPkgName(String pkgName);

    /**
     * Goes through the REPLACE insert, so inserting a known package overwrites its stored values.
     */
    default void insert(AppInfo app) {
        insertAppsReplace(app);
    }

    default void deleteByPackageName(String packageName) {
        deleteByPkgName(packageName);
    }

    /**
     * Every stored app, system apps included, again after each change.
     */
    default Observable<List<AppInfo>> observeAll() {
        return getAllAppsByName();
    }

    /**
     * The stored user apps, again after each change.
     */
    default Observable<List<AppInfo>> loadApps() {
        return getUserAppsByName();
    }

    /**
     * Every stored app as it is now. Blocks, so not for the main thread.
     */
    default List<AppInfo> loadAll() {
        // blockingFirst returns after the first list, so the call does not wait for the open-ended
        // stream to finish.
        return getAllAppsByName().blockingFirst();
    }
}
