package com.alralin.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Maps the whole response into FetchWalletListQuery.Data; a new instance holds no state between
 * calls.
 */
class FetchWalletListQueryResponseFieldMapperInlinedInvokeClosure: onPlayFromUri<FetchWalletListQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): FetchWalletListQuery.Data = FetchWalletListQuery.Data.invoke(responseReader)
}
