package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Root mapper: parses the whole Data result through its companion parser.
 */
public class AccountQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Data> {
  public override fun map(responseReader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(responseReader)
}
