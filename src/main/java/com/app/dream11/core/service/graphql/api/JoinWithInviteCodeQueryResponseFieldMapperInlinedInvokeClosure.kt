package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader

/**
 * Top-level response mapper; parsing is identical to the Data companion mapper.
 */
class JoinWithInviteCodeQueryResponseFieldMapperInlinedInvokeClosure() : FieldMapper<Data> {
  override fun map(reader: FieldReader): Data = Data.invoke(reader)
}
