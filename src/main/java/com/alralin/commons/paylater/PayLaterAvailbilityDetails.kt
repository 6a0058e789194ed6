/*
 * Carries two pay-later flags: eligibility and whether it is already linked.
 */
package com.alralin.commons.paylater

data class PayLaterAvailbilityDetails(
    val isEligible: Boolean,
    val isLinked: Boolean
)
