package com.dorvero.ng.kotlin.io.swagger.client.models

import com.dorvero.ng.internal.userprofile.response.Data

data class RequestUserMeta(
    /* User id. */
    val id: String? = null,
    /* Consumer specified Keywords. */
    val kwarray: Array<String>? = null,
    val geo: RequestusermetaGeo? = null,
    val `data`: Array<Data>? = null
) {
    // Arrays are compared by content; a null array matches only another null array
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestUserMeta) return false
        // When this kwarray or data is null, it equals only a null kwarray or data on the other side.
        return id == other.id &&
            kwarray.contentEquals(other.kwarray) &&
            geo == other.geo &&
            `data`.contentEquals(other.`data`)
    }

    /**
     * Nulls hash as 0 and arrays by content; equal arrays give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (kwarray?.contentHashCode() ?: 0)
        result = 31 * result + (geo?.hashCode() ?: 0)
        result = 31 * result + (`data`?.contentHashCode() ?: 0)
        return result
    }

    /**
     * Arrays are printed by content rather than by identity.
     */
    override fun toString(): String =
        "RequestUserMeta(id='$id', kwarray=${kwarray?.contentToString()}, geo=$geo, data=${`data`?.contentToString()})"
}
