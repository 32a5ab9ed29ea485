package ease.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;
import ease.entity.InstalledAppEntity;

import java.util.List;

@Dao
public interface InstalledAppDao {
    @Query("SELECT * FROM installed_app")
    Maybe<List<InstalledAppEntity>> getAll();

    /**
     * The app's row unless the user put it on the white list; empty for an ignored or unknown
     * app, whose notifications the organizer then leaves alone.
     */
    @Query("SELECT * FROM installed_app WHERE package_name = :packageName AND ignored = 0")
    Maybe<InstalledAppEntity> findByPackageName(String packageName);

    /**
     * A package already stored keeps its row, so a rescan does not undo the user's choice.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(InstalledAppEntity entity);

    @Update
    void update(InstalledAppEntity entity);

    @Delete
    void delete(InstalledAppEntity entity);
}
