package com.sendbird.android.channel

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrDefault
import com.google.gson.JsonObject

/**
 * Represents a notification category.
 *
 * @property id A value that indicates the ID of the category.
 * @property name A value that indicates the value on which the category is distinguished.
 * @property isDefault A value that indicates whether this is the default category.
 * @property customType A value that indicates the custom type of the category: `*` for the default category, otherwise the [id].
 */
class NotificationCategory internal constructor(obj: JsonObject) {
    val id: Long = obj.getLongOrDefault("id", 0)
    val name: String = obj.getStringOrDefault("name", "")
    val isDefault: Boolean = obj.getBooleanOrDefault("is_default", false)
    /**
     * Derived from isDefault and id, both fixed at construction. The default category gives "*";
     * otherwise the id as text, so id 7 gives "7".
     */
    val customType: String by lazy {
        if (isDefault) "*" else "$id"
    }

    /**
     * customType is not written because it is rebuilt from is_default and id. Missing fields read
     * back as 0, "" and false.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("is_default", isDefault)
        }
    }

    override fun toString(): String {
        return "NotificationFilter(" +
            "id='$id', " +
            "name='$name', " +
            "isDefault=$isDefault, " +
            "customType=$customType" +
            ")"
    }
}
