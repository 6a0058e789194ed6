@file:JvmName("ContactsPayload")

package shared

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray

/** The contacts as a bridge array of maps (name, phoneNumber, userId, imageUrl). */
fun getPayload(contacts: List<Contact>): WritableArray {
    val array = Arguments.createArray()
    contacts.forEach {
        val map = Arguments.createMap()
        map.putString("name", it.name)
        map.putString("phoneNumber", it.phoneNumber)
        map.putString("userId", it.userId)
        map.putString("imageUrl", it.imageUrl)
        array.pushMap(map)
    }
    return array
}
