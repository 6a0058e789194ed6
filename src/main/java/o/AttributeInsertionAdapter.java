/*
 * Binds an Attribute into the attributes INSERT: position 1 is attributeName and 2 is
 * attribute_value, matching the column order in createQuery, and a null field binds SQL NULL.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public class AttributeInsertionAdapter extends EntityInsertionAdapter<Attribute> {
    public AttributeInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Attribute attribute) {
        if (attribute.attributeName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, attribute.attributeName);
        }

        if (attribute.attributeValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, attribute.attributeValue);
        }

    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `attributes`(`attributeName`,`attribute_value`) VALUES (?,?)";
    }
}
