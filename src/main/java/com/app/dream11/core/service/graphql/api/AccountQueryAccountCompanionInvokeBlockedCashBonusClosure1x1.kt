/*
 * Wraps AccountQuery.BlockedCashBonus.invoke as a singleton function object, so a nested
 * ResponseReader can be turned into a BlockedCashBonus value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryAccountCompanionInvokeBlockedCashBonusClosure1x1 : Function1<ResponseReader, AccountQuery.BlockedCashBonus> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(responseReader)
}
