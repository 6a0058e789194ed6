package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Data's companion invoke to the ResponseFieldMapper interface so the response parser can build a
 * Data from a reader.
 */
class JoinWithInviteCodeQueryDataCompanionMapperInlinedInvokeClosure() : ResponseFieldMapper<Data> {
  override fun map(reader: ResponseReader): Data = Data.invoke(reader)
}
