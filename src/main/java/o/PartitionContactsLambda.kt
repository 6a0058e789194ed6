/*
 * Splits looked-up contacts by isRegistered into registered and other lists, keeping input order,
 * and returns them in a ContactSyncProgress with count 0.
 */
package o

object PartitionContactsLambda : (List<ContactEntry>) -> ContactSyncProgress {
    override fun invoke(it: List<ContactEntry>): ContactSyncProgress {
        val registeredContacts = ArrayList<ContactEntry>()
        val otherContacts = ArrayList<ContactEntry>()
        for (contact in it) {
            if (contact.isRegistered) {
                registeredContacts.add(contact)
                continue
            }
            otherContacts.add(contact)
        }
        return ContactSyncProgress(otherContacts, registeredContacts, 0)
    }
}
