/*
 * Adapts AccountQuery.DepositExpiration.invoke to Apollo's ResponseFieldMapper interface, letting
 * the library map a response reader into a DepositExpiration value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryDepositExpirationCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.DepositExpiration> {
  public override fun map(responseReader: ResponseReader): AccountQuery.DepositExpiration =
      AccountQuery.DepositExpiration.invoke(responseReader)
}
