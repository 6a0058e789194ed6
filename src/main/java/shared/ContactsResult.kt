package shared

/** The contacts found on the device and the ones the server knows. */
data class ContactsResult(
    val deviceContacts: List<Contact>?,
    val serverContacts: List<Contact>?
)
