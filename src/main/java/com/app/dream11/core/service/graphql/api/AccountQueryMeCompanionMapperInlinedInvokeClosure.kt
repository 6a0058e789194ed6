/*
 * Adapts AccountQuery.Me.invoke to Apollo's ResponseFieldMapper interface, so the library can map
 * a response reader into a Me.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryMeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Me> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Me =
      AccountQuery.Me.invoke(responseReader)
}
