// Stand-in for the GIF picker SDK's entry object (not served): remembers its configuration and keeps
// the user's recently picked media on the device (in memory here); no GIF service is contacted.
package com.giphy.sdk.ui

import android.content.Context

object Giphy {
    var apiKey: String = ""
        private set

    var isConfigured: Boolean = false
        private set

    val recents: GPHRecents = GPHRecents()

    @JvmStatic
    @JvmOverloads
    fun configure(context: Context, apiKey: String, verificationMode: Boolean = false) {
        this.apiKey = apiKey
        isConfigured = true
    }
}
