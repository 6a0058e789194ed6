package com.alralin.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Maps the whole response into FetchWalletBalanceQuery.Data; a new instance holds no state between
 * calls.
 */
class FetchWalletBalanceQueryResponseFieldMapperInlinedInvokeClosure: onPlayFromUri<FetchWalletBalanceQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): FetchWalletBalanceQuery.Data = FetchWalletBalanceQuery.Data.invoke(responseReader)
}
