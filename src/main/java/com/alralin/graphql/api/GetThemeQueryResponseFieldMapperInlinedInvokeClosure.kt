/*
 * Maps a whole GetThemeQuery response for Apollo: map passes the reader straight to
 * GetThemeQuery.Data.invoke and returns the Data it builds.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetThemeQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetThemeQuery.Data> {
  override fun map(responseReader: ResponseReader): GetThemeQuery.Data =
      GetThemeQuery.Data.invoke(responseReader)
}
