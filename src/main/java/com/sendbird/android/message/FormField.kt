package com.sendbird.android.message

import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import java.util.regex.PatternSyntaxException

/**
 * FormField Class represents a form field.
 */

public data class FormField(
    public val messageId: Long,
    /**
     * Gets the form field key.
     */
    public val key: String,
    /**
     * Gets the form field title.
     */
    public val title: String,
    /**
     * Gets the input type.
     */
    public val inputType: FormFieldInputType,
    /**
     * Gets the regular expression used to validate a specific field. The value will be checked against this regular expression before the form can be submitted.
     */
    public val regex: String? = null,
    /**
     * Gets the placeholder for a form field.
     */
    public val placeholder: String? = null,
    /**
     * Indicates whether the field is required.
     */
    public val required: Boolean,

    /**
     * Gets [Answer] if form is submitted, returns null if not.
     */
    public val answer: Answer? = null,
) {
    /**
     * Holds the user's in-progress input; unlike answer, this is mutable and is what isSubmittable
     * checks.
     */
    public var temporaryAnswer: Answer? = null

    /**
     * Indicates whether the field is allowed to be submitted as a response.
     */
    public fun isSubmittable(): Boolean {
        // An answer that fails the regex blocks submission even when the field is optional.
        temporaryAnswer?.let { answer ->
            // When the field has an answer, we only need to check if the answer is valid
            if (!isValid(answer.value)) return false
        }
        // If this field is required and does not have an answer, then the field is blocking the form from being submitted.
        return !required || (temporaryAnswer != null)
    }

    /**
     * Returns true when no regex is set or when the regex itself fails to compile, so a malformed
     * pattern never blocks input. The whole string must match, not just a substring.
     */
    public fun isValid(s: String): Boolean {
        val regex = regex ?: return true
        return try {
            regex.toRegex().matches(s)
        } catch (e: PatternSyntaxException) {
            true
        }
    }

    internal companion object {
        /**
         * Returns null when "key", "title" or "required" is missing; a missing input type is
         * passed as null to FormFieldInputType.from. The answer is matched by this field's key, so
         * with duplicate keys the first answer wins.
         */
        internal fun create(obj: JsonObject, messageId: Long, answers: List<Answer>?): FormField? {
            return FormField(
                messageId = messageId,
                key = obj.getStringOrNull("key") ?: return null,
                title = obj.getStringOrNull("title") ?: return null,
                required = obj.getBooleanOrNull("required") ?: return null,
                inputType = FormFieldInputType.from(obj.getStringOrNull("input_type")),
                regex = obj.getStringOrNull("regex"),
                placeholder = obj.getStringOrNull("placeholder"),
                answer = answers?.find { it.formFieldKey == obj.getStringOrNull("key") },
            )
        }
    }
}
