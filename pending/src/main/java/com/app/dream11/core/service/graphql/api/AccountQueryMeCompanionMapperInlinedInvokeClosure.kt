package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes the Me companion parser through the ResponseFieldMapper interface.
 */
public class AccountQueryMeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Me> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Me =
      AccountQuery.Me.invoke(responseReader)
}
