/*
 * Reusable Room statement that deletes every row from the contacts table; it takes no bound
 * parameters.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteAllContactsSql extends SharedSQLiteStatement {
    DeleteAllContactsSql(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM contacts";
    }
}
