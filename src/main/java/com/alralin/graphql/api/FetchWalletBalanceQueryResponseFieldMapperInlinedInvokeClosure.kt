/*
 * Maps a whole response to FetchWalletBalanceQuery.Data by passing the reader to the Data
 * companion invoke; it holds no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class FetchWalletBalanceQueryResponseFieldMapperInlinedInvokeClosure: ResponseFieldMapper<FetchWalletBalanceQuery.Data> {
  override fun map(responseReader: ResponseReader): FetchWalletBalanceQuery.Data = FetchWalletBalanceQuery.Data.invoke(responseReader)
}
