package o;

import android.content.ContentValues;
import android.content.Context;

/**
 * This class abstracts a table row.
 */
public abstract class DbRecord {
  /**
   * -1 marks a record that has no stored row.
   */
  private long rowId = -1;

  /**
   * Save the current instance to the database.
   * If the record has no row id yet, it is inserted;
   * otherwise the existing row is updated.
   *
   * @return true if operation was successful else false
   */
  public boolean save(Context context) {
    long rowId = getRowId();
    NodeInfo table = getTable(context);
    if (rowId == -1) {
      // An insert reports success when the table returns any id other than -1.
      return table.values(this) != -1;
    } else {
      return table.$values(getRowId(), toContentValues());
    }
  }

  /**
   * Helper method to compare the objects.
   *
   * @param obj1 object 1
   * @param obj2 object 2
   * @return true if and only if both objects are non NULL and are equal
   */
  protected boolean valuesEqual(Object obj1, Object obj2) {
    if (obj1 == null || obj2 == null) {
      return false;
    }
    return obj1.equals(obj2);
  }

  /**
   * Gets the RowId for this record.
   * @return long row id.
   */
  public long getRowId() {
    return rowId;
  }

  /**
   * Gets an instance of table corresponding to the current instance.
   * @return the table for this record
   */
  public abstract <K extends DbRecord> NodeInfo<K> getTable(Context context);

  /**
   * Converts this record to respective ContentValues.
   * @return ContentValues
   */
  public abstract ContentValues toContentValues();

  /**
   * This method inserts the record into the database.
   *
   * @param context context
   * @return long Row Id -1 if failed insertion
   */
  public long insert(Context context) {
    // The row id is not set here from the returned value.
    return getTable(context).values(this);
  }
  @Override public String toString() {
    return "rowid = " + getRowId() + "|" + toContentValues().toString();
  }

  /**
   * Set the RowId of this record.
   * @param rowId row id
   */
  public void setRowId(long rowId) {
    this.rowId = rowId;
  }

  /**
   * Deletes the record from the database.
   * @param context context
   * @return true if operation was completed successfully else false.
   */
  public boolean delete(Context context) {
    // Resetting to -1 after a successful delete makes a later save insert the record again instead
    // of updating.
    boolean success = getTable(context).valueOf(getRowId());
    if (success) {
      setRowId(-1);
    }
    return success;
  }

  /**
   * This method updates the record in the database.
   * @param context context
   * @return true if operation was successful else false;
   */
  public boolean update(Context context) {
    return getTable(context).$values(getRowId(), toContentValues());
  }
}
