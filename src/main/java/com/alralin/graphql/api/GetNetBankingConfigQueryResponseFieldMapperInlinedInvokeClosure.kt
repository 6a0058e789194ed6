package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * A [onPlayFromUri] that reads the [onPlayFromSearch] fields into [GetNetBankingConfigQuery.Data].
 */
class GetNetBankingConfigQueryResponseFieldMapperInlinedInvokeClosure :
    onPlayFromUri<GetNetBankingConfigQuery.Data> {
  override fun map(responseReader: onPlayFromSearch): GetNetBankingConfigQuery.Data {
    // All top-level fields are read by the companion invoke.
    return GetNetBankingConfigQuery.Data.invoke(responseReader)
  }
}
