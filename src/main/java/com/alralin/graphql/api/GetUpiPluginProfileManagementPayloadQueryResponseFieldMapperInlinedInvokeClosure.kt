/*
 * Maps a whole response for GetUpiPluginProfileManagementPayloadQuery to its Data object by
 * handing the reader to the Data companion.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/** ResponseFieldMapper for GetUpiPluginProfileManagementPayloadQuery */
class GetUpiPluginProfileManagementPayloadQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetUpiPluginProfileManagementPayloadQuery.Data> {
  /**
   * The class holds no state, so one instance can map any number of responses.
   */
  override fun map(responseReader: ResponseReader): GetUpiPluginProfileManagementPayloadQuery.Data =
      GetUpiPluginProfileManagementPayloadQuery.Data.Companion(responseReader)
}
