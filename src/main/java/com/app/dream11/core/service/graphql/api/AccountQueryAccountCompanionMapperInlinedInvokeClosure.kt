/*
 * Adapts AccountQuery.Account.invoke to Apollo's ResponseFieldMapper interface, so the library can
 * map a reader into an Account.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryAccountCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Account> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Account =
      AccountQuery.Account.invoke(responseReader)
}
