package com.alralin.netbanking

/**
 * Throwable error handler. Do nothing
 */
internal object NetBankingWebViewActivityGetNetBankingConfigurationClosure3 : (Throwable) -> Unit {

    /**
     * Errors passed here are discarded, so the caller receives no failure signal.
     */
    override fun invoke(err: Throwable) {}
}
