/*
 * Turns the object reader opened for one cash bonus expiration list element into a
 * CashBonusExpiration through its companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CashBonusExpirationItemReader : Function1<ResponseReader, AccountQuery.CashBonusExpiration> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(responseReader)
}
