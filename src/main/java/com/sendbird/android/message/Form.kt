package com.sendbird.android.message

import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toStringMap
import com.google.gson.JsonObject

/**
 * The Form Class represents a form that can be submitted by the user.
 */
public data class Form(
    public val messageId: Long,
    public val formKey: String,
    public val formFields: List<FormField>,
    /**
     * Indicates whether a user has already responded to this form.
     */
    public val isSubmitted: Boolean,
) {

    /**
     * Indicates whether the user can proceed to submit the response.
     */
    public fun isSubmittable(): Boolean = formFields.all { it.isSubmittable() }

    internal companion object {
        /**
         * Returns null if "key" or "fields" is missing; fields that fail to parse are dropped
         * rather than failing the form.
         */
        internal fun create(messageId: Long, obj: JsonObject): Form? {
            val formKey = obj.getStringOrNull("key") ?: return null
            val formFieldsObj = obj.getAsJsonObjectListOrNull("fields") ?: return null
            // The "data" object holds submitted answers keyed by field key, so its presence alone
            // marks the form as submitted, even when it is empty.
            val answers = obj.getJsonObjectOrNull("data")?.toStringMap()?.map { Answer(it.key, it.value) }
            return Form(
                messageId = messageId,
                formKey = formKey,
                formFields = formFieldsObj.mapNotNull { FormField.create(it, messageId, answers) },
                isSubmitted = answers != null,
            )
        }
    }
}
