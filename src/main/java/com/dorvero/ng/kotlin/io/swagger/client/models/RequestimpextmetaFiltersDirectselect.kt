package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Object containing parameters when requesting a direct deal.
 * @property campaignid Campaign ID.
 * @property adid Ad Profile ID.
 */

data class RequestimpextmetaFiltersDirectselect (

    /* Campaign ID. */
    val campaignid: Int? = null,

    /* Ad Profile ID. */
    val adid: Int? = null
) {



}
