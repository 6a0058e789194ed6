/*
 * Maps a whole GetUpiPluginGetSessionTokenPayloadQuery response: map passes the reader straight to
 * GetUpiPluginGetSessionTokenPayloadQuery.Data.invoke and returns that Data.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetUpiPluginGetSessionTokenPayloadQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetUpiPluginGetSessionTokenPayloadQuery.Data> {
  override fun map(responseReader: ResponseReader):
      GetUpiPluginGetSessionTokenPayloadQuery.Data =
      GetUpiPluginGetSessionTokenPayloadQuery.Data.invoke(responseReader)
}
