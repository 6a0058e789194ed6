/*
 * Describes one bank by name and code, with an optional logo, promotion text and availability.
 */
package com.alralin.commons.netbanking

data class Bank(
    val name: String,
    val code: String,
    val logoUrl: String?,
    val promotionText: String?,
    val isAvailable: Boolean?
)
