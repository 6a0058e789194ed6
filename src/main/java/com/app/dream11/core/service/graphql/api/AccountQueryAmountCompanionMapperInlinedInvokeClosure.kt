/*
 * Adapts AccountQuery.Amount.invoke to Apollo's ResponseFieldMapper interface, so the library can
 * map a reader into an Amount.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryAmountCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Amount> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(responseReader)
}
