package com.dorvero.ng.kotlin.io.swagger.client.models

import com.google.gson.annotations.SerializedName as JsonName

/**
	*
    * @param id ID of the creative
    * @param name Name of the creative
*/
data class ResponsemainadextmetaAdmeta (
	val id: Int? = null, 	val name: String? = null, 
    @JsonName(value = "campaign-meta")
    val campaignMeta: ResponsemainadextmetaAdmetaCampaignmeta? = null)
