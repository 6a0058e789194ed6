package com.dorvero.ng.kotlin.io.swagger.client.models

import com.google.gson.annotations.SerializedName

/**
	*
    * @param id ID of the creative
    * @param name Name of the creative
*/
data class ResponsemainadextmetaAdmeta (
	val id: Int? = null, 	val name: String? = null, 
    @SerializedName(value = "campaign-meta")
    val campaignMeta: ResponsemainadextmetaAdmetaCampaignmeta? = null)
