package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Tour
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader

/**
 * FieldMapper wrapper that lets a Tour be parsed wherever a mapper object is expected.
 */
class JoinWithInviteCodeQueryTourCompanionMapperInlinedInvokeClosure() : FieldMapper<Tour> {
  override fun map(reader: FieldReader): Tour = Tour.invoke(reader)
}
