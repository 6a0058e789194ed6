package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Object containing parameters for remote ads.
 * @property mode Valid options for mode attribute is max & count.
 * @property max_options Only applicable while using mode count.
 */

data class RequestimpextmetaModulesRemoteAds (

    /* Valid options for mode attribute is max & count. */
    val mode: String? = null,

    /* Only applicable while using mode count. */
    val max_options: Int? = null
) {

    /**
    * Valid options for mode attribute is max & count.
    * Values: max,count
    */
    enum class Mode(val value: kotlin.String){

        /**
         * Only the value string is meant to be sent; the field mode is a plain String, so nothing
         * here forces it to be one of these.
         */
        MAX("max"),

        COUNT("count")        
    }

}
