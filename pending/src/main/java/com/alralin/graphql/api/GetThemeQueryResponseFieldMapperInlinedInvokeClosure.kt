package com.alralin.graphql.api

import lib.ResponseFieldMapper
import lib.ResponseReader

/**
 * Entry point that maps the whole GetThemeQuery response root into Data.
 */
class GetThemeQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<GetThemeQuery.Data> {
  override fun map(responseReader: ResponseReader): GetThemeQuery.Data? =
      GetThemeQuery.Data.invoke(responseReader)
}
