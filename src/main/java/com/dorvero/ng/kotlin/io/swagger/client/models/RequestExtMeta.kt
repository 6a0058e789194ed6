/*
 * Carries an optional integer array plus a required modules value, overriding equality, hashing
 * and printing so the array is handled by content, not identity.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestExtMeta(
    val api: Array<Int?>? = null,
    val modules: RequestextmetaModules
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestExtMeta) return false
        // A null api array equals only another null api array
        if (!api.contentEquals(other.api)) return false
        return modules == other.modules
    }

    override fun hashCode(): Int {
        // The api hash, or 0 when null, is multiplied by 31 before modules is added, so a null api
        // leaves just modules.hashCode().
        return (api?.contentHashCode() ?: 0) * 31 + modules.hashCode()
    }

    override fun toString(): String {
        return "RequestExtMeta(api=${api?.contentToString()}, modules=$modules)"
    }
}
