/*
 * Models ad extension metadata read through Gson, whose "ad-meta" JSON key fills adMeta; fallback
 * can nest another ResponseBid as an alternative bid.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

import com.google.gson.annotations.SerializedName

/**
	*
    * @param fallback Optional bid object
*/
data class ResponseMainAdExtMeta (
	val type: String? = null, 
    @SerializedName(value = "ad-meta")
    val adMeta: ResponsemainadextmetaAdmeta? = null, 	val modules: Modules? = null, 	val fallback: ResponseBid? = null) {
    /**
        * Values: REMOTE,LOCAL
    */

    enum class Type(val value: String) {REMOTE("remote"),
    /**
     * Each constant keeps its lowercase wire string in value.
     */
    LOCAL("local")
}
}
