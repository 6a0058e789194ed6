/*
 * Declares queries over StoredItem records by id, name, tag, key or a long range, plus a bulk
 * insert, a value update by key and a full delete.
 */
package o;

import java.util.List;

public interface ProfileDao {
    void deleteAll();

    List<StoredItem> findAll();

    List<StoredItem> findById(long id);

    List<StoredItem> findByName(String firstName);

    List<StoredItem> findBetween(long range1, long range2);

    List<StoredItem> findByTag(String tag);

    List<StoredItem> findByKey(String key);

    void updateValue(String key, String value);

    List<Long> insertAll(List<StoredItem> list);
}
