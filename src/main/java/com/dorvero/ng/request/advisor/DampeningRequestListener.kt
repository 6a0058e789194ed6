package com.dorvero.ng.request.advisor

/** Told when a dampened request's wait is over and it may be attempted again. */
interface DampeningRequestListener {
    fun attemptAdRequest(dampeningRequest: DampeningRequest)
}
