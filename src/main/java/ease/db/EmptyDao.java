/*
 * Declares a Room DAO interface that has no queries or write methods.
 */
package ease.db;

import androidx.room.Dao;

@Dao
public interface EmptyDao {
}
