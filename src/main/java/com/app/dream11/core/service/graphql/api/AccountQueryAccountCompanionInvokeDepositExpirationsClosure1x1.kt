/*
 * Reads one element of a deposit expiration list. It opens that element as an object and passes
 * its reader to DepositExpirationItemReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryAccountCompanionInvokeDepositExpirationsClosure1x1 : Function1<ResponseReader.ListItemReader, AccountQuery.DepositExpiration> {
  public override operator fun invoke(readableObject: ResponseReader.ListItemReader): AccountQuery.DepositExpiration =
      readableObject.readObject(DepositExpirationItemReader)
}
