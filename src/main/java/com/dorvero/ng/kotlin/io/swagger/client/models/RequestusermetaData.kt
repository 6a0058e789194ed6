package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Object specifying additional segments of user information
 */

data class RequestusermetaData (

    val segment: Array<RequestusermetaSegment>? = null
) {

    // Compares array contents; a null segment equals only another null segment.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestusermetaData) return false
        // A null segment is equal only to another null segment, not to an empty array.
        return segment.contentEquals(other.segment)
    }

    /**
     * Hashes array contents to match equals; a null segment hashes to 0, the same as an empty
     * array's content hash.
     */
    override fun hashCode(): Int {
        return segment?.contentHashCode() ?: 0
    }

    override fun toString(): String {
        return "RequestusermetaData(segment=${segment?.contentToString()})"
    }

}
