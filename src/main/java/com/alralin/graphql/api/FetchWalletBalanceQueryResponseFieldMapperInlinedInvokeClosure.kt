package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Maps the whole response into FetchWalletBalanceQuery.Data; a new instance holds no state between
 * calls.
 */
class FetchWalletBalanceQueryResponseFieldMapperInlinedInvokeClosure: onPlayFromUri<FetchWalletBalanceQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): FetchWalletBalanceQuery.Data = FetchWalletBalanceQuery.Data.invoke(responseReader)
}
