package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as GraphqlResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader as GraphqlResponseReader

/** ResponseFieldMapper for GetUpiPluginProfileManagementPayloadQuery */
class GetUpiPluginProfileManagementPayloadQueryResponseFieldMapperInlinedInvokeClosure :
    GraphqlResponseMapper<GetUpiPluginProfileManagementPayloadQuery.Data> {
  /**
   * Nullable return passes through whatever the Data companion yields; this mapper adds no checks
   * of its own.
   */
  override fun map(responseReader: GraphqlResponseReader): GetUpiPluginProfileManagementPayloadQuery.Data =
      GetUpiPluginProfileManagementPayloadQuery.Data.Companion(responseReader)
}
