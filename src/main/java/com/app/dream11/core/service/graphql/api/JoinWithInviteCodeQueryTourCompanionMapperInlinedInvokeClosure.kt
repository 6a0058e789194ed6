package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Tour
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * ResponseFieldMapper wrapper that lets a Tour be parsed wherever a mapper object is expected.
 */
class JoinWithInviteCodeQueryTourCompanionMapperInlinedInvokeClosure() : ResponseFieldMapper<Tour> {
  override fun map(reader: ResponseReader): Tour = Tour.invoke(reader)
}
