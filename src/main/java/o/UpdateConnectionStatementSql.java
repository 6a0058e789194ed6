/*
 * Reusable Room statement that sets the social connection status on contacts rows matching a user
 * guid. The status binds to the first placeholder and the guid to the second.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class UpdateConnectionStatementSql extends SharedSQLiteStatement {
    UpdateConnectionStatementSql(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE contacts SET social_connection_status = ? WHERE dream11_user_guid = ?";
    }
}
