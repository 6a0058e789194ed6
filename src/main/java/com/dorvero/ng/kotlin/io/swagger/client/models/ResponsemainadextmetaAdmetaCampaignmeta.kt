/*
 * Campaign model nesting order and marketer objects; every property defaults to null when absent.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class ResponsemainadextmetaAdmetaCampaignmeta(
    val id: Int? = null,
    val name: String? = null,
    val order: ResponsemainadextmetaAdmetaCampaignmetaOrder? = null,
    val marketer: ResponsemainadextmetaAdmetaCampaignmetaMarketer? = null
)
