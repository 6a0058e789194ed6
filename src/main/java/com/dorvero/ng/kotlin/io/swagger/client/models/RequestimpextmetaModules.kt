/*
 * Holds the remote-ads parameters in one required, non-null remote_ads field.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestimpextmetaModules (

    val remote_ads: RequestimpextmetaModulesRemoteAds
) {



}
