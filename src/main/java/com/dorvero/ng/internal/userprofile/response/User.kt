package com.dorvero.ng.internal.userprofile.response

/**
 * Arrays compare by identity in a data class, so equals and hashCode are overridden to compare
 * contents.
 */
data class User(
    var id : String? = null,
    var kwarray : Array<String>? = null,
    var geo : Geo? = Geo(),
    var data : Array<Data>? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (id != other.id) return false
        // Two null arrays match; a null array never matches a non-null one
        if (!kwarray.contentEquals(other.kwarray)) return false
        if (geo != other.geo) return false
        // Same rule as kwarray: two null data arrays are equal.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Folds each field with multiplier 31; a null field contributes 0.
     */
    override fun hashCode(): Int {
        var i = id?.hashCode() ?: 0
        i = i * 31 + (kwarray?.contentHashCode() ?: 0)
        i = i * 31 + (geo?.hashCode() ?: 0)
        i = i * 31 + (data?.contentHashCode() ?: 0)
        return i
    }
}
