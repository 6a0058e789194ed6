/*
 * Binds EventEntity fields into an INSERT OR IGNORE statement for melvofenEvents. A row that hits
 * a primary-key or uniqueness conflict is skipped and the stored row stays unchanged. The
 * EntityInsertionAdapter base class takes the SQL from createQuery and calls bind once per entity
 * before executing the statement.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class EventInsertIgnoreAdapter extends EntityInsertionAdapter {
    EventInsertIgnoreAdapter(final RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(final SupportSQLiteStatement supportSQLiteStatement, final Object o) {
        this.bindEntity(supportSQLiteStatement, (EventEntity)o);
    }

    /**
     * Fills the five placeholders in createQuery's column order: payload, time_stamp, eventType,
     * id, status. Null strings go through bindNull; time_stamp and status are bound as longs.
     */
    public void bindEntity(final SupportSQLiteStatement supportSQLiteStatement, final EventEntity event) {
        if (event.getPayload() == null) {
            supportSQLiteStatement.bindNull(1);
        }
        else {
            supportSQLiteStatement.bindString(1, event.getPayload());
        }
        supportSQLiteStatement.bindLong(2, event.getTimeStamp());
        if (event.getEventType() == null) {
            supportSQLiteStatement.bindNull(3);
        }
        else {
            supportSQLiteStatement.bindString(3, event.getEventType());
        }
        if (event.getId() == null) {
            supportSQLiteStatement.bindNull(4);
        }
        else {
            supportSQLiteStatement.bindString(4, event.getId());
        }
        supportSQLiteStatement.bindLong(5, event.getStatus());
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `melvofenEvents` (`payload`,`time_stamp`,`eventType`,`id`,`status`) VALUES (?,?,?,?,?)";
    }
}
