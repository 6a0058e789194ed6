/*
 * Room database for the contacts table at schema version 3, built once on first access to a lazy
 * singleton. Its two migrations upgrade an older database step by step: the first adds a loyalty
 * level column, the second adds a connection status column filled from is_following.
 */
package com.app.dream11.social.contactsync.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.app.dream11.dream11.DreamApplication
import kotlin.LazyThreadSafetyMode
import o.ContactDao

@Database(entities = [ContactDb::class], version = 3)
abstract class ContactDatabase : RoomDatabase() {
    companion object {
        /**
         * The SYNCHRONIZED lazy makes concurrent first callers share one built instance.
         */
        val db: ContactDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                DreamApplication.getContextObject(),
                ContactDatabase::class.java,
                "contacts_db"
            ).addMigrations(MIGRATION_1_2, MIGRATION_2_3).build()
        }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Failures are swallowed, so migrate still returns normally and Room moves on to
                // version 2.
                try {
                    // Adding the new column to the existing table
                    database.execSQL("ALTER TABLE contacts ADD COLUMN dream11_loyalty_level INTEGER")
                } catch (e: Exception) {
                }
            }
        }

        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE contacts ADD COLUMN social_connection_status TEXT DEFAULT 'FOLLOW' NOT NULL")
                    // Existing rows get FOLLOWING when is_following is 1 and FOLLOW otherwise;
                    // rows added after this get FOLLOW by default.
                    database.execSQL("UPDATE contacts SET social_connection_status = CASE WHEN is_following =1 THEN 'FOLLOWING' ELSE 'FOLLOW' END")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    abstract fun contactDao(): ContactDao
}
