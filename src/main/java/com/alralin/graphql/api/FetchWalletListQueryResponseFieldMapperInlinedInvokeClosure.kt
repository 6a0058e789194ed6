package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Maps the whole response into FetchWalletListQuery.Data; a new instance holds no state between
 * calls.
 */
class FetchWalletListQueryResponseFieldMapperInlinedInvokeClosure: onPlayFromUri<FetchWalletListQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): FetchWalletListQuery.Data = FetchWalletListQuery.Data.invoke(responseReader)
}
