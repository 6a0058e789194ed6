/*
 * Adapts ProfileQuery.AwardEdge's companion invoke to Apollo's ResponseFieldMapper interface, so
 * code that expects a mapper can build an AwardEdge from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ProfileQueryAwardEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.AwardEdge> {
  override fun map(responseReader: ResponseReader): ProfileQuery.AwardEdge = ProfileQuery.AwardEdge.invoke(
      responseReader)
}
