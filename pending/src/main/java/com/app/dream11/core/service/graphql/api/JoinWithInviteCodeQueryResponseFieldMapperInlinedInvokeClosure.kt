package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Data
import lib.FieldMapper
import lib.FieldReader

/**
 * Top-level response mapper; parsing is identical to the Data companion mapper.
 */
class JoinWithInviteCodeQueryResponseFieldMapperInlinedInvokeClosure() : FieldMapper<Data> {
  override fun map(reader: FieldReader): Data = Data.invoke(reader)
}
