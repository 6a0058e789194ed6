package com.alralin.commons.upi

import o.getImportance

/**
 * sessionTokenResponse and linkedAccounts are non-null, so consumers read them without null
 * checks; only status and selectedAccount may be absent.
 */
data class OnboardUserResponse(
    @field:getImportance(Instrument = "status")
    val status: String?,
    @field:getImportance(Instrument = "sessionTokenResponse")
    val sessionTokenResponse: UserAccountResponse,
    @field:getImportance(Instrument = "linkedAccounts")
    val linkedAccounts: List<VpaAccount>,
    @field:getImportance(Instrument = "selectedAccount")
    val selectedAccount: VpaAccount?
)
