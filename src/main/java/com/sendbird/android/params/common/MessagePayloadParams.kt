package com.sendbird.android.params.common

/**
 * A class that determines what extra properties to include in the `BaseMessage` objects retrieved from a message list.
 *
 */
class MessagePayloadParams {
    /**
     * A `Boolean` value that determines whether to return the `meta` arrays of the retrieved `BaseMessage` objects.
     */
    var includeMetaArray: Boolean? = null

    /**
     * A `Boolean` value that determines whether to return the `reactions` of the retrieved `BaseMessage` objects.
     */
    var includeReactions: Boolean? = null

    /**
     * A `Boolean` value that determines whether to include the message's parent's `UserMessage` object of the retrieved `BaseMessage` objects.
     */
    var includeParentMessageInfo: Boolean? = null

    /**
     * A `Boolean` value that determines whether to return the thread information of the retrieved `BaseMessage` objects.
     */
    var includeThreadInfo: Boolean? = null

    /**
     * Each argument defaults to this instance's current value, so naming only the flags to change
     * keeps the rest. The result is a new object, and the receiver is left unmodified.
     */
    fun copy(
        includeMetaArray: Boolean? = this.includeMetaArray,
        includeReactions: Boolean? = this.includeReactions,
        includeParentMessageInfo: Boolean? = this.includeParentMessageInfo,
        includeThreadInfo: Boolean? = this.includeThreadInfo
    ): MessagePayloadParams {
        return MessagePayloadParams().apply {
            this.includeMetaArray = includeMetaArray
            this.includeReactions = includeReactions
            this.includeParentMessageInfo = includeParentMessageInfo
            this.includeThreadInfo = includeThreadInfo
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes rather than using `is`, so a subclass instance is never
        // equal to a plain instance even with the same flags.
        if (javaClass != other?.javaClass) return false

        other as MessagePayloadParams

        if (includeMetaArray != other.includeMetaArray) return false
        if (includeReactions != other.includeReactions) return false
        if (includeParentMessageInfo != other.includeParentMessageInfo) return false
        if (includeThreadInfo != other.includeThreadInfo) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal params give equal hashes. A
     * null flag counts as 0, which keeps null distinct from an explicit false only through equals.
     */
    override fun hashCode(): Int {
        var result = includeMetaArray?.hashCode() ?: 0
        result = 31 * result + (includeReactions?.hashCode() ?: 0)
        result = 31 * result + (includeParentMessageInfo?.hashCode() ?: 0)
        result = 31 * result + (includeThreadInfo?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmStatic
        internal fun createAllInclusiveMessagePayloadParams(): MessagePayloadParams {
            // Sets all four flags to true, unlike a fresh instance where every flag is null.
            return MessagePayloadParams().apply {
                includeMetaArray = true
                includeReactions = true
                includeParentMessageInfo = true
                includeThreadInfo = true
            }
        }
    }
}
