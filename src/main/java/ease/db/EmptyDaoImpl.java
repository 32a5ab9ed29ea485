/*
 * Implements the empty DAO; its only member returns an immutable empty class list.
 */
package ease.db;

import java.util.List;

public final class EmptyDaoImpl implements EmptyDao {
  public static List<Class<?>> emptyClassList() {
    return java.util.Collections.emptyList();
  }
}
