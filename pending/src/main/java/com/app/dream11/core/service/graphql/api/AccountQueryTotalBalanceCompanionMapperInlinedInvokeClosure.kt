package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

class AccountQueryTotalBalanceCompanionMapperInlinedInvokeClosure : ResponseMapper<AccountQuery.TotalBalance?> {
  /**
   * The declared type is nullable, but this override always returns a non-null TotalBalance.
   */
  override fun map(responseReader: ResponseReader): AccountQuery.TotalBalance =
      AccountQuery.TotalBalance.invoke(responseReader)
}
