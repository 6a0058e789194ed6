package com.alralin.graphql.api

import lib.GraphqlResponseMapper
import lib.GraphqlResponseReader

/** ResponseFieldMapper for GetUpiPluginUpdateAuthPayloadQuery */
class GetUpiPluginUpdateAuthPayloadQueryResponseFieldMapperInlinedInvokeClosure :
    GraphqlResponseMapper<GetUpiPluginUpdateAuthPayloadQuery.Data> {
  /**
   * Returns whatever the Data companion gives, null included, with no extra checks.
   */
  override fun map(responseReader: GraphqlResponseReader): GetUpiPluginUpdateAuthPayloadQuery.Data? =
      GetUpiPluginUpdateAuthPayloadQuery.Data.Companion(responseReader)
}
