package com.sendbird.android.message

/**
 * The Answer class is utilized to represent a response submitted by a user when engaging with a FormMessage.
 */
public data class Answer(
    /**
     * Gets the formFieldKey of property.
     */
    public val formFieldKey: String,
    /**
     * Gets the answer's value.
     */
    public val value: String,
)
