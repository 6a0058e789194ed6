/*
 * Writes a nullable list of deposit expirations into an Apollo list writer, one element at a time
 * and in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AccountQueryAccountMarshallerClosure1x2 : Function2<List<AccountQuery.DepositExpiration?>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<AccountQuery.DepositExpiration?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, while a null element sends a null marshaller for its slot.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
