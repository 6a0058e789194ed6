package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.JoinWithInviteCodeQuery.Tour
import lib.FieldMapper
import lib.FieldReader

/**
 * FieldMapper wrapper that lets a Tour be parsed wherever a mapper object is expected.
 */
class JoinWithInviteCodeQueryTourCompanionMapperInlinedInvokeClosure() : FieldMapper<Tour> {
  override fun map(reader: FieldReader): Tour = Tour.invoke(reader)
}
