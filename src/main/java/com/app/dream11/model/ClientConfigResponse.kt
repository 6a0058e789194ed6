package com.app.dream11.model

/**
 * The events client configuration (/configData): under data.config, the destinations events are
 * sent to and their weights, kept as the server sends them.
 */
data class ClientConfigResponse(val data: Data? = null) {
    data class Data(val config: Config? = null)

    data class Config(val destinations: Any? = null, val weights: Any? = null)
}
