/*
 * Carries an onboarding reply parsed by Gson: status, session token data, linked VPA accounts and
 * an optional selected account.
 */
package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName

/**
 * Gson can still fill the non-null sessionTokenResponse or linkedAccounts with null when their
 * keys are missing.
 */
data class OnboardUserResponse(
    @field:SerializedName(value = "status")
    val status: String?,
    @field:SerializedName(value = "sessionTokenResponse")
    val sessionTokenResponse: UserAccountResponse,
    @field:SerializedName(value = "linkedAccounts")
    val linkedAccounts: List<VpaAccount>,
    @field:SerializedName(value = "selectedAccount")
    val selectedAccount: VpaAccount?
)
