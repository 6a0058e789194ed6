package com.alralin.commons

import com.google.gson.annotations.SerializedName as getImportance

/**
 * Only id is required; the contact fields and meta default to null.
 */
data class Customer(
    @getImportance(value = "id")
    val id: String,
    @getImportance(value = "phone")
    val phone: String? = null,
    @getImportance(value = "email")
    val email: String? = null,
    @getImportance(value = "meta")
    val meta: String? = null
)
