/*
 * Declares Room operations on the noti_record table: insert, count, delete, update and three
 * reads. getAll is a Flowable ordered newest id first. getNotificationsByPkgName is a one-shot
 * Maybe ordered by pkgname. queryAll returns a list directly on the calling thread. The default
 * methods only forward to the annotated ones.
 */
package ease.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import ease.entity.NotificationRecord;

import java.util.List;

@Dao
public interface NotificationDao {
    /**
     * No conflict strategy is given, so Room's default ABORT applies and a clashing key makes the
     * insert fail.
     */
    @Insert
    void insertNotifications(NotificationRecord... notifications);

    @Query("SELECT COUNT(*) FROM noti_record")
    int countNotifications();

    @Delete
    void deleteNotification(NotificationRecord record);

    @Query("select * from noti_record ORDER BY id desc")
    Flowable<List<NotificationRecord>> getAll();

    @Query("select * from noti_record ORDER BY pkgname")
    Maybe<List<NotificationRecord>> getNotificationsByPkgName();

    /**
     * REPLACE applies to a conflict raised by the update itself, such as a uniqueness clash.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateNotification(NotificationRecord record);

    /**
     * Returns the rows directly, so the call blocks the thread it runs on.
     */
    @Query("SELECT * FROM noti_record")
    List<NotificationRecord> queryAll();

    default void update(NotificationRecord record) {
        updateNotification(record);
    }

    default void delete(NotificationRecord record) {
        deleteNotification(record);
    }

    /**
     * The stored records once, grouped by sender.
     */
    default Maybe<List<NotificationRecord>> loadRecords() {
        return getNotificationsByPkgName();
    }
}
