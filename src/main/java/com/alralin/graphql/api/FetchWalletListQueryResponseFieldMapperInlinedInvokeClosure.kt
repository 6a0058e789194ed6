/*
 * Maps a whole response to FetchWalletListQuery.Data by passing the reader to the Data companion
 * invoke, keeping no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class FetchWalletListQueryResponseFieldMapperInlinedInvokeClosure: ResponseFieldMapper<FetchWalletListQuery.Data> {
  override fun map(responseReader: ResponseReader): FetchWalletListQuery.Data = FetchWalletListQuery.Data.invoke(responseReader)
}
