/*
 * Turns one entry of the payment pages list into a NetBankingPaymentPage: the ListItemReader opens
 * the entry as an object, and NetBankingPaymentPageItemReader then parses its fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetNetBankingConfigQueryNetBankingConfigCompanionInvokeNetBankingPaymentPagesClosure1x1 :
    Function1<ResponseReader.ListItemReader, GetNetBankingConfigQuery.NetBankingPaymentPage> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetNetBankingConfigQuery.NetBankingPaymentPage {
    // Reads the list item as a nested object.
    return reader.readObject<GetNetBankingConfigQuery.NetBankingPaymentPage>(NetBankingPaymentPageItemReader)
  }
}
