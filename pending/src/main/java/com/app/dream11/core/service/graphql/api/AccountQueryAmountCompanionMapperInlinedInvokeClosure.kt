package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes the Amount companion parser through the ResponseFieldMapper interface.
 */
public class AccountQueryAmountCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Amount> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Amount =
      AccountQuery.Amount.invoke(responseReader)
}
