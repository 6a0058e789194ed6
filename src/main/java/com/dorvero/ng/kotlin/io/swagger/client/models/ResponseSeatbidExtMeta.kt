package com.dorvero.ng.kotlin.io.swagger.client.models

/** Extension block of a seat bid, kept as sent. */
class ResponseSeatbidExtMeta : HashMap<String, Any>()
