package o;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the attributes table: one user attribute name and its value as text.
 */
@Entity(tableName = "attributes")
public class Attribute {
    @PrimaryKey
    @NonNull
    public String attributeName;

    @ColumnInfo(name = "attribute_value")
    public String attributeValue;

    public Attribute() {
    }

    public Attribute(@NonNull String attributeName, String attributeValue) {
        this.attributeName = attributeName;
        this.attributeValue = attributeValue;
    }
}
