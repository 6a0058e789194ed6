package o

/**
 * Keeps one phone number per contact (what the phonebook sync sends), in the original order, duplicates included.
 */
object ContactNameMapperLambda : (List<PhonebookContact>) -> List<String> {
    override fun invoke(it: List<PhonebookContact>): List<String> {
        return it.map { contact -> contact.phoneNumber }
    }
}
