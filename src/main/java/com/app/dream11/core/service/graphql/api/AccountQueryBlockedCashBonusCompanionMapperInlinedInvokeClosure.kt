/*
 * Adapts AccountQuery.BlockedCashBonus.invoke to Apollo's ResponseFieldMapper interface, letting
 * the library map a response reader into a BlockedCashBonus value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryBlockedCashBonusCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.BlockedCashBonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.BlockedCashBonus =
      AccountQuery.BlockedCashBonus.invoke(responseReader)
}
