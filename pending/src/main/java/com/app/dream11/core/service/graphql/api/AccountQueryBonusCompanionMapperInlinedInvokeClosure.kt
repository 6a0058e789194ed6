package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes the Bonus companion parser through the ResponseFieldMapper interface.
 */
public class AccountQueryBonusCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Bonus> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Bonus =
      AccountQuery.Bonus.invoke(responseReader)
}
