package com.alralin.graphql.api

import o.onPlayFromSearch

/**
 * Element reader for the payment pages list, applied once per list entry.
 */
internal object GetNetBankingConfigQueryNetBankingConfigCompanionInvokeNetBankingPaymentPagesClosure1x1 :
    Function1<onPlayFromSearch.Instrument, GetNetBankingConfigQuery.NetBankingPaymentPage> {
  override fun invoke(reader: onPlayFromSearch.Instrument): GetNetBankingConfigQuery.NetBankingPaymentPage {
    // Reads the list item as a nested object.
    return reader.`$values`<GetNetBankingConfigQuery.NetBankingPaymentPage>(NetBankingPaymentPageItemReader)
  }
}
