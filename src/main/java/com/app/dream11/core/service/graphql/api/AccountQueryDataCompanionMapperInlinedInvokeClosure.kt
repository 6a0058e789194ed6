/*
 * Adapts AccountQuery.Data.invoke to Apollo's ResponseFieldMapper interface, so the library can
 * map the reader into a Data value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Data> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(responseReader)
}
