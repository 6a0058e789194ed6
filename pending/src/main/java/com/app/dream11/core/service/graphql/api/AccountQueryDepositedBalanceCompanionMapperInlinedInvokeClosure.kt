package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes the DepositedBalance companion parser through the ResponseFieldMapper interface for
 * nested reads.
 */
public class AccountQueryDepositedBalanceCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.DepositedBalance> {
  public override fun map(responseReader: ResponseReader): AccountQuery.DepositedBalance =
      AccountQuery.DepositedBalance.invoke(responseReader)
}
