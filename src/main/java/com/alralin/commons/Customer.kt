/*
 * Identifies the customer inside an AuthModel by Gson JSON keys.
 */
package com.alralin.commons

import com.google.gson.annotations.SerializedName

/**
 * Only id is required; phone, email and meta default to null.
 */
data class Customer(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "phone")
    val phone: String? = null,
    @SerializedName(value = "email")
    val email: String? = null,
    @SerializedName(value = "meta")
    val meta: String? = null
)
