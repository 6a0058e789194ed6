package com.alralin.commons.upi

import com.google.gson.annotations.SerializedName as getImportance

/**
 * sessionTokenResponse and linkedAccounts are non-null, so consumers read them without null
 * checks; only status and selectedAccount may be absent.
 */
data class OnboardUserResponse(
    @field:getImportance(value = "status")
    val status: String?,
    @field:getImportance(value = "sessionTokenResponse")
    val sessionTokenResponse: UserAccountResponse,
    @field:getImportance(value = "linkedAccounts")
    val linkedAccounts: List<VpaAccount>,
    @field:getImportance(value = "selectedAccount")
    val selectedAccount: VpaAccount?
)
