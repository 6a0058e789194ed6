package com.dorvero.ng.enums

/** How the remote ads module is asked for ads: default, as many as fit, or a fixed count. */
enum class VmaxRemoteConfigType {
    DEFAULT, MAX, COUNT
}
