package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapter that lets Edge's companion parser serve wherever a ResponseFieldMapper is required.
 */
class ProfileQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.Edge> {
  override fun map(reader: ResponseReader): ProfileQuery.Edge = ProfileQuery.Edge.invoke(reader)
}
