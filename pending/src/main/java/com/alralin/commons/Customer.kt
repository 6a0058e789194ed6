package com.alralin.commons

import o.getImportance

/**
 * Only id is required; the contact fields and meta default to null.
 */
data class Customer(
    @getImportance(Instrument = "id")
    val id: String,
    @getImportance(Instrument = "phone")
    val phone: String? = null,
    @getImportance(Instrument = "email")
    val email: String? = null,
    @getImportance(Instrument = "meta")
    val meta: String? = null
)
