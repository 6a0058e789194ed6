/*
 * Pairs one VPA string with its linked bank account for Gson mapping.
 */
package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName

data class VpaAccount(
    @field:SerializedName(value = "vpa")
    val vpa: String,
    @field:SerializedName(value = "account")
    val account: LinkedBankAccount
)
