package com.dorvero.ng.enums

/** Device types, as the OpenRTB codes sent in the request's devicetype. */
enum class DeviceType(val value: Int) {
    PHONE(4), TABLET(5), SET_TOP_BOX(7)
}
