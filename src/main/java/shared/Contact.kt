package shared

/** A contact offered to JS: from the phone book or from the server. */
data class Contact(
    val name: String?,
    val phoneNumber: String?,
    val userId: String? = null,
    val imageUrl: String? = null
)
