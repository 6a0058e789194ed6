/*
 * Mutable holder of one ad's markup and details; since only adMarkup is a constructor parameter,
 * equals, hashCode and copy ignore every other field.
 */
package com.dorvero.ng.model

import com.dorvero.ng.enums.CacheMode

data class VmaxAdInfo(val adMarkup: String) {
    var adSystem: String? = null
    var adTitle: String? = null
    var adDescription: String? = null
    /**
     * Duration and skip offset default to -1, not null, until assigned.
     */
    var adDuration: Long = -1L
    var skipOffset: Long = -1L
    /**
     * Nullable yet defaulting to -1, so code reading them must handle both null and -1.
     */
    var width: Int? = -1
    var height: Int? = -1
    var cacheMode: CacheMode = CacheMode.FULL_CACHING
    var companions: ArrayList<Any>? = null
    var companionResourceUrls: ArrayList<String>? = null
    var adIconUrls: ArrayList<String>? = null
    var adClickUrl: String? = null
    var ctaText: String? = null
    var isCTAAvailable: Boolean = false

    var qualifiedSignature: String? = null

    var marketerId: String? = null
    var adId: Int? = null
    var orderId: String? = null
    var campaignId: Int? = null
    var marketerName: String? = null
    var adName: String? = null
    var orderName: String? = null
    var campaignName: String? = null
    var keyValueMap: Map<String, String>? = null
    var brand: String? = null
    var agency: String? = null
}
