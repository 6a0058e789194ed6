package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader

/**
 * Adapts Data's companion invoke to the FieldMapper interface so the response parser can build a
 * Data from a reader.
 */
class JoinWithInviteCodeQueryDataCompanionMapperInlinedInvokeClosure() : FieldMapper<Data> {
  override fun map(reader: FieldReader): Data = Data.invoke(reader)
}
