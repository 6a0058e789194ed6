package com.dorvero.ng.kotlin.io.swagger.client.infrastructure

/** HTTP methods of the generated API. */
enum class RequestMethod {
    GET, DELETE, HEAD, OPTIONS, PATCH, POST, PUT
}
