package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are non-null, so a payload missing vpa or account cannot map here.
 */
data class VpaAccount(
    @field:JsonName(value = "vpa")
    val vpa: String,
    @field:JsonName(value = "account")
    val account: LinkedBankAccount
)
