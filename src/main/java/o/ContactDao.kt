package o

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Data access for the synced phonebook (`contacts`); ContactDao_Impl is its implementation. */
@Dao
interface ContactDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(contacts: List<ContactEntity>): List<Long>

    @Query("SELECT * FROM contacts ORDER BY contact_name ASC")
    fun getAllContacts(): List<ContactEntity>

    /** The rows of one inserted page, by their generated ids. */
    @Query("SELECT * FROM contacts WHERE contact_id BETWEEN :fromId AND :toId ORDER BY contact_id ASC")
    fun getContactsBetween(fromId: Long, toId: Long): List<ContactEntity>

    @Query("SELECT * FROM contacts WHERE contact_id >= :fromId ORDER BY contact_id ASC")
    fun getContactsFrom(fromId: Long): List<ContactEntity>

    /** Contacts whose name starts with the query. */
    @Query("SELECT * FROM contacts WHERE contact_name LIKE :searchQuery || '%' ORDER BY contact_name ASC")
    fun findContacts(searchQuery: String): List<ContactEntity>

    /** Contacts whose name or number contains the query. */
    @Query("SELECT * FROM contacts WHERE contact_name LIKE '%' || :searchQuery || '%' OR phone_number LIKE '%' || :searchQuery || '%' ORDER BY contact_name ASC")
    fun searchContacts(searchQuery: String): List<ContactEntity>

    /** Contacts that are app users, by contact name or team name. */
    @Query("SELECT * FROM contacts WHERE dream11_user_guid IS NOT NULL AND (contact_name LIKE '%' || :searchQuery || '%' OR dream11_user_team_name LIKE '%' || :searchQuery || '%') ORDER BY contact_name ASC")
    fun queryContacts(searchQuery: String): List<ContactEntity>

    @Query("UPDATE contacts SET social_connection_status = :status WHERE dream11_user_guid = :userGuid")
    fun updateConnectionStatus(status: String, userGuid: String)

    @Query("DELETE FROM contacts")
    fun deleteAll()
}
