package o;

import android.content.ContentValues;

/** The table a DbRecord is stored in: inserts a record (row id, or -1 on failure), deletes and updates a row. */
public interface NodeInfo<K extends DbRecord> {
    long values(K record);

    boolean $values(long rowId, ContentValues values);

    boolean valueOf(long rowId);
}
