/*
 * Maps a total balance object of an AccountQuery response by handing the reader to
 * AccountQuery.TotalBalance.invoke, keeping no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountQueryTotalBalanceCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.TotalBalance> {
  override fun map(responseReader: ResponseReader): AccountQuery.TotalBalance =
      AccountQuery.TotalBalance.invoke(responseReader)
}
