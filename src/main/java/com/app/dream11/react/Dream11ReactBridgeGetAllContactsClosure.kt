/*
 * Success handler that resolves the promise with getPayload of one list holding device contacts
 * first, then server contacts.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise
import shared.Contact
import shared.ContactsResult
import shared.getPayload

internal class Dream11ReactBridgeGetAllContactsClosure(private val callback: Promise) : (ContactsResult) -> Unit {
    override fun invoke(contactsResult: ContactsResult) {
        val contacts: MutableList<Contact> = ArrayList()
        // A null side adds nothing, so when both are null the payload is built from an empty list.
        contacts.addAll(contactsResult.deviceContacts ?: emptyList())
        contacts.addAll(contactsResult.serverContacts ?: emptyList())
        val payload = getPayload(contacts)
        callback.resolve(payload)
    }
}
