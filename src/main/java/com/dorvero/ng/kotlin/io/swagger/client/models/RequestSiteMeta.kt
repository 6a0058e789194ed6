/*
 * Models a site with a required id, two optional string arrays and optional page fields,
 * overriding equals, hashCode and toString so the arrays count by content.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestSiteMeta(
    val id: String,
    val sectioncat: Array<String>? = null,
    val pagecat: Array<String>? = null,
    val page: String? = null,
    val ref: String? = null,
    val search: String? = null,

    val ext: RequestSiteExtMeta? = null
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestSiteMeta) return false
        // A differing id returns false before either array is scanned.
        if (id != other.id) return false
        // Arrays are compared by content; two null arrays count as equal
        if (!sectioncat.contentEquals(other.sectioncat)) return false
        // The same rule applies to pagecat.
        if (!pagecat.contentEquals(other.pagecat)) return false
        return page == other.page && ref == other.ref && search == other.search && ext == other.ext
    }

    override fun hashCode(): Int {
        // Each field folds in declaration order as result times 31 plus its hash, or 0 when null,
        // so with every optional null this gives id.hashCode() times 31 to the sixth power,
        // wrapping on Int overflow.
        var result = id.hashCode()
        result = result * 31 + (sectioncat?.contentHashCode() ?: 0)
        result = result * 31 + (pagecat?.contentHashCode() ?: 0)
        result = result * 31 + (page?.hashCode() ?: 0)
        result = result * 31 + (ref?.hashCode() ?: 0)
        result = result * 31 + (search?.hashCode() ?: 0)
        return result * 31 + (ext?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RequestSiteMeta(id='$id', sectioncat=${sectioncat?.contentToString()}, pagecat=${pagecat?.contentToString()}, page=$page, ref=$ref, search=$search, ext=$ext)"
    }
}
