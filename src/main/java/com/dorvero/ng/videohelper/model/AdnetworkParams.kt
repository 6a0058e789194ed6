/*
 * Holds the ad network parameters parsed by Gson, with the JSON key "click-url" mapped to the
 * optional clickUrl list.
 */
package com.dorvero.ng.videohelper.model

import com.google.gson.annotations.SerializedName

data class AdnetworkParams(
	val ad_tag_url: String,
    val adunitid: String,
	val campaignid: String,
	@SerializedName("click-url") val clickUrl: List<String>?
)
