package o

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One phonebook contact as a row of the `contacts` table, with the app user it matched on the
 * server (id, guid, team name, name, picture, connection status) when there was one.
 */
@Entity(tableName = "contacts")
data class ContactEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "contact_id") var contactId: Long = 0,
    @ColumnInfo(name = "contact_name") var contactName: String? = null,
    @ColumnInfo(name = "phone_number") var phoneNumber: String? = null,
    @ColumnInfo(name = "profile_pic") var profilePic: String? = null,
    @ColumnInfo(name = "dream11_user_id") var userId: Int = 0,
    @ColumnInfo(name = "dream11_user_guid") var userGuid: String? = null,
    @ColumnInfo(name = "dream11_loyalty_level") var loyaltyLevel: Int? = null,
    @ColumnInfo(name = "dream11_user_team_name") var userTeamName: String? = null,
    @ColumnInfo(name = "dream11_user_name") var userName: String? = null,
    @ColumnInfo(name = "dream11_profile_pic") var userProfilePic: String? = null,
    @ColumnInfo(name = "is_following") var isFollowing: Boolean = false,
    @ColumnInfo(name = "social_connection_status", defaultValue = "FOLLOW") var socialConnectionStatus: String = "FOLLOW",
) {
    /** True when the server matched this contact to an app user. */
    val isRegistered: Boolean
        get() = userGuid != null
}

/** The same row under the name the contact list code gives it. */
typealias ContactEntry = ContactEntity
