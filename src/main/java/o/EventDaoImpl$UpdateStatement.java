/*
 * Supplies the reusable UPDATE that rewrites count, last_used, timestamps and properties for the
 * row matching an event name, leaving first_used unchanged.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class EventDaoImpl$UpdateStatement extends SharedSQLiteStatement {
    public EventDaoImpl$UpdateStatement(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE events SET count = ?, last_used = ?, timestamps = ?, properties = ? WHERE eventName = ?";
    }
}
