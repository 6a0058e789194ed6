package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as GraphqlResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader as GraphqlResponseReader

/** ResponseFieldMapper for GetUpiPluginUpdateAuthPayloadQuery */
class GetUpiPluginUpdateAuthPayloadQueryResponseFieldMapperInlinedInvokeClosure :
    GraphqlResponseMapper<GetUpiPluginUpdateAuthPayloadQuery.Data> {
  /**
   * Returns whatever the Data companion gives, null included, with no extra checks.
   */
  override fun map(responseReader: GraphqlResponseReader): GetUpiPluginUpdateAuthPayloadQuery.Data =
      GetUpiPluginUpdateAuthPayloadQuery.Data.Companion(responseReader)
}
