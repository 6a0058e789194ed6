package o

/** One phone number of a phonebook contact, as read by ContactReader. */
data class PhonebookContact(
    val name: String?,
    val phoneNumber: String,
    val photoUri: String?,
)

/** The same contact under the name the contact sync gives it. */
typealias PhoneContact = PhonebookContact
