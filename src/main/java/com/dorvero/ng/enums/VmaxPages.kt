package com.dorvero.ng.enums

/** Page categories an ad request can carry. */
class VmaxPages {
    /** One page category (sent as its name). */
    enum class VmaxPage(val page: String) {
        HOME("home"), DETAIL("detail"), PLAYER("player"), LISTING("listing")
    }
}
