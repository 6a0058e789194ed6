/*
 * Error payload with a required id string and numeric nbr.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class Error (
    val id: String,
    val nbr: Int
)
