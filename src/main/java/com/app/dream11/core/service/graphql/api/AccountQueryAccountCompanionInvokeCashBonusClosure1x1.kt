/*
 * Wraps AccountQuery.CashBonus.invoke as a singleton function object that turns a nested
 * ResponseReader into a CashBonus.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryAccountCompanionInvokeCashBonusClosure1x1 : Function1<ResponseReader, AccountQuery.CashBonus> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(responseReader)
}
