/*
 * Adapts AccountQuery.CashBonus.invoke to Apollo's ResponseFieldMapper interface, so the library
 * can map a reader into a CashBonus.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryCashBonusCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.CashBonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.CashBonus =
      AccountQuery.CashBonus.invoke(responseReader)
}
