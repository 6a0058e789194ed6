/*
 * Adapts AccountQuery.CashBonusExpiration.invoke to Apollo's ResponseFieldMapper interface,
 * letting the library map a response reader into a CashBonusExpiration value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryCashBonusExpirationCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.CashBonusExpiration> {
  public override fun map(responseReader: ResponseReader): AccountQuery.CashBonusExpiration =
      AccountQuery.CashBonusExpiration.invoke(responseReader)
}
