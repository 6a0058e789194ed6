package com.alralin.graphql.api

import o.onPlayFromSearch

/**
 * Turns one list element's reader into a NetBankingPaymentPage.
 */
internal object NetBankingPaymentPageItemReader :
    Function1<onPlayFromSearch, GetNetBankingConfigQuery.NetBankingPaymentPage> {
    override fun invoke(reader: onPlayFromSearch): GetNetBankingConfigQuery.NetBankingPaymentPage {
        // Field parsing lives in the companion invoke.
        return GetNetBankingConfigQuery.NetBankingPaymentPage.invoke(reader)
    }
}
