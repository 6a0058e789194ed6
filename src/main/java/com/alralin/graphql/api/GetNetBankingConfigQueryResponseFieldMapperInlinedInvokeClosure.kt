/*
 * Supplies the query's top-level response mapping: map passes the whole ResponseReader to
 * Data.invoke, which reads the response fields and builds the Data result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * A [ResponseFieldMapper] that reads the [ResponseReader] fields into [GetNetBankingConfigQuery.Data].
 */
class GetNetBankingConfigQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetNetBankingConfigQuery.Data> {
  override fun map(responseReader: ResponseReader): GetNetBankingConfigQuery.Data {
    return GetNetBankingConfigQuery.Data.invoke(responseReader)
  }
}
