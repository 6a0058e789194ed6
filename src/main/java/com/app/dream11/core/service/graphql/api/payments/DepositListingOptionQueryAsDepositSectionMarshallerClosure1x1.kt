/*
 * Writes a list of Listing values to a list item writer in list order, emitting each element as an
 * object through that element's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.payments

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DepositListingOptionQueryAsDepositSectionMarshallerClosure1x1 :
    Function2<List<DepositListingOptionQuery.Listing>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<DepositListingOptionQuery.Listing>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items and raises no error.
    if (list != null) {
      for (listItem in list) {
        listItemWriter.writeObject(listItem.marshaller())
      }
    }
  }
}
