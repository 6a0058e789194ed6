/*
 * Adapts AccountQuery.BlockedWinnings.invoke to Apollo's ResponseFieldMapper interface, letting
 * the library map a response reader into a BlockedWinnings value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryBlockedWinningsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.BlockedWinnings> {
  public override fun map(responseReader: ResponseReader): AccountQuery.BlockedWinnings =
      AccountQuery.BlockedWinnings.invoke(responseReader)
}
