package o

/**
 * Keeps one name per contact, in the original order, duplicates included.
 */
object ContactNameMapperLambda : (List<PhonebookContact>) -> List<String> {
    override fun invoke(it: List<PhonebookContact>): List<String> {
        return it.map { contact -> contact.name }
    }
}
