package com.dorvero.ng.kotlin.io.swagger.client.models

/** Extension block of the ad response, kept as sent. */
class ResponseExtMeta : HashMap<String, Any>()
