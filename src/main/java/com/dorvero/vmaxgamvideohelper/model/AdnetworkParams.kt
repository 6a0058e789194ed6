/*
 * Holds ad network parameters for Gson: clickUrl maps to the JSON key "click-url", and the other
 * fields use their own names as keys.
 */
package com.dorvero.vmaxgamvideohelper.model

import com.google.gson.annotations.SerializedName

data class AdnetworkParams(
    var ad_tag_url: String? = null,
    @field:SerializedName(value = "click-url")
    var clickUrl: MutableList<String> = mutableListOf(),
    var campaignid: String? = null
)
