/*
 * Turns the object reader opened for one deposit expiration list element into a DepositExpiration
 * through its companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DepositExpirationItemReader : Function1<ResponseReader, AccountQuery.DepositExpiration> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.DepositExpiration =
      AccountQuery.DepositExpiration.invoke(responseReader)
}
