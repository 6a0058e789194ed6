/*
 * Adapts AccountQuery.Bonus.invoke to Apollo's ResponseFieldMapper interface, so the library can
 * map a reader into a Bonus.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AccountQueryBonusCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Bonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Bonus =
      AccountQuery.Bonus.invoke(responseReader)
}
