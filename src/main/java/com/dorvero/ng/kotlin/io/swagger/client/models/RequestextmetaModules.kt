package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestextmetaModules(
    val operations: Array<String>? = null,
    val adsignatures: Array<String>
) {
    // Arrays are compared by content; null operations match only null operations
    override fun equals(other: Any?): Boolean {
        // Null operations are equal only to null operations, not to an empty array.
        if (this === other) return true
        if (other !is RequestextmetaModules) return false
        return operations.contentEquals(other.operations) &&
            adsignatures.contentEquals(other.adsignatures)
    }

    /**
     * Uses the same content hashing as equals, with 0 for null operations.
     */
    override fun hashCode(): Int =
        (operations?.contentHashCode() ?: 0) * 31 + adsignatures.contentHashCode()

    override fun toString(): String =
        "RequestextmetaModules(operations=${operations?.contentToString()}, adsignatures=${adsignatures.contentToString()})"
}
