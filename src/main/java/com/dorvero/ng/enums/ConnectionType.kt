package com.dorvero.ng.enums

/** Network connection types, as the OpenRTB codes sent in the request's connectiontype. */
enum class ConnectionType(val value: Int) {
    ETHERNET(1), WIFI(2), NETWORK_2G(4), NETWORK_3G(5), NETWORK_4G(6), NETWORK_5G(7)
}
