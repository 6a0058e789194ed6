/*
 * Shared UPDATE that sets attribute_value on rows with a given attributeName; the value binds at
 * position 1 and the name at 2.
 */
package o;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class AttributeUpdateStatement extends SharedSQLiteStatement {
    public AttributeUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE attributes SET attribute_value = ? WHERE attributeName = ?";
    }
}
