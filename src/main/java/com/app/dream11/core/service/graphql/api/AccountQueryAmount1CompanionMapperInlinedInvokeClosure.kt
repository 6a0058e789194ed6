/*
 * Adapts AccountQuery.Amount1.invoke to Apollo's ResponseFieldMapper interface, so the library can
 * map a reader into an Amount1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryAmount1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Amount1> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Amount1 =
      AccountQuery.Amount1.invoke(responseReader)
}
