package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

class AccountQueryWinningBalanceCompanionMapperInlinedInvokeClosure : ResponseMapper<AccountQuery.WinningBalance?> {
  /**
   * The return type narrows the nullable interface type, so this mapper never yields null itself.
   */
  override fun map(responseReader: ResponseReader): AccountQuery.WinningBalance =
      AccountQuery.WinningBalance.invoke(responseReader)
}
