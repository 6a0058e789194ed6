/*
 * Serializes payment pages into a response list, writing each page as an object through its own
 * marshaller, in list order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetNetBankingConfigQueryNetBankingConfigMarshallerClosure1x1 :
    Function2<List<GetNetBankingConfigQuery.NetBankingPaymentPage>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetNetBankingConfigQuery.NetBankingPaymentPage>?, listItemWriter:
  ResponseWriter.ListItemWriter) {
    // With a null list, no items are written.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
