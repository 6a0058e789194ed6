/*
 * Adapts AccountQuery.DepositedBalance.invoke to Apollo's ResponseFieldMapper interface, letting
 * the library map a response reader into a DepositedBalance value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryDepositedBalanceCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.DepositedBalance> {
  public override fun map(responseReader: ResponseReader): AccountQuery.DepositedBalance =
      AccountQuery.DepositedBalance.invoke(responseReader)
}
