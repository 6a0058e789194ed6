/*
 * Maps a winning balance object of an AccountQuery response by handing the reader to
 * AccountQuery.WinningBalance.invoke, keeping no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountQueryWinningBalanceCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.WinningBalance> {
  override fun map(responseReader: ResponseReader): AccountQuery.WinningBalance =
      AccountQuery.WinningBalance.invoke(responseReader)
}
