/*
 * Room insertion adapter for ContactEntity rows in the contacts table. createQuery supplies an
 * insert-or-replace statement with twelve placeholders, and bind fills them from one entity. Each
 * nullable field maps to SQL NULL and the following flag maps to 0 or 1. A row that conflicts on a
 * unique constraint is replaced rather than raising an error.
 */
package o;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ContactInsertAdapter extends EntityInsertionAdapter<ContactEntity> {
    ContactInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ContactEntity contact) {
        bindValues(supportSQLiteStatement, contact);
    }

    /**
     * Placeholder indexes 1 to 12 must follow the column order in createQuery; reordering either
     * side binds values to the wrong columns.
     */
    public void bindValues(SupportSQLiteStatement supportSQLiteStatement, ContactEntity contact) {
        // Contact id is a primitive long, always bound; a value of 0 is turned into NULL by nullif
        // in the query.
        supportSQLiteStatement.bindLong(1, contact.getContactId());
        if (contact.getContactName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, contact.getContactName());
        }
        if (contact.getPhoneNumber() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, contact.getPhoneNumber());
        }
        if (contact.getProfilePic() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, contact.getProfilePic());
        }
        // User id is a primitive, so it has no null branch and is always bound.
        supportSQLiteStatement.bindLong(5, contact.getUserId());
        if (contact.getUserGuid() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, contact.getUserGuid());
        }
        if (contact.getLoyaltyLevel() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            // Loyalty level is a nullable Integer widened to long; for example, 3 binds as 3L.
            supportSQLiteStatement.bindLong(7, (long) contact.getLoyaltyLevel().intValue());
        }
        if (contact.getUserTeamName() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, contact.getUserTeamName());
        }
        if (contact.getUserName() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, contact.getUserName());
        }
        if (contact.getUserProfilePic() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, contact.getUserProfilePic());
        }
        // SQLite has no boolean type, so true binds as 1 and false as 0.
        supportSQLiteStatement.bindLong(11, contact.isFollowing() ? 1 : 0);
        if (contact.getSocialConnectionStatus() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, contact.getSocialConnectionStatus());
        }
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) applies only to the first placeholder, contact_id; OR REPLACE deletes a
        // conflicting row before inserting the new one.
        return "INSERT OR REPLACE INTO `contacts` (`contact_id`,`contact_name`,`phone_number`,`profile_pic`,`dream11_user_id`,`dream11_user_guid`,`dream11_loyalty_level`,`dream11_user_team_name`,`dream11_user_name`,`dream11_profile_pic`,`is_following`,`social_connection_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
