package com.dorvero.ng.kotlin.io.swagger.client.models

/** Custom key/values of the request's site block. */
class RequestCustomKeys : HashMap<String, String>()
