package com.dorvero.ng.enums

/** HTTP methods the ad SDK's client sends. */
enum class VmaxHttpMethod {
    GET, POST
}
