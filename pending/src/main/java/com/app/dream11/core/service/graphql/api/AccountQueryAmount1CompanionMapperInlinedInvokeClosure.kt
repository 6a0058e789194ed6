package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes the Amount1 companion parser through the ResponseFieldMapper interface.
 */
public class AccountQueryAmount1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Amount1> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Amount1 =
      AccountQuery.Amount1.invoke(responseReader)
}
