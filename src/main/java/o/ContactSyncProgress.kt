package o

/**
 * The synced phonebook split for display: contacts that are not app users, contacts that are,
 * and how many contacts the sync has matched so far.
 */
data class ContactSyncProgress(
    val otherContacts: List<ContactEntity>,
    val registeredContacts: List<ContactEntity>,
    val syncedCount: Int,
)
