/*
 * Holds fixed SQL for clearing the table; SharedSQLiteStatement compiles it once and reuses it
 * across acquire and release.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Reusable statement that empties the melvofenEvents table.
 */
class EventDeleteAllStatement extends SharedSQLiteStatement {
    EventDeleteAllStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM melvofenEvents";
    }
}
