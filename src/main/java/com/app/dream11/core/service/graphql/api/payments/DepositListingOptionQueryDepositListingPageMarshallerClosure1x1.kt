/*
 * Writes a list of Listing1 values to a list item writer in list order, emitting each element as
 * an object through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DepositListingOptionQueryDepositListingPageMarshallerClosure1x1 :
    Function2<List<DepositListingOptionQuery.Listing1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<DepositListingOptionQuery.Listing1>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items and raises no error.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
