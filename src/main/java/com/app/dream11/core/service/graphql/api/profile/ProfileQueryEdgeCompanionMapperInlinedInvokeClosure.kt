/*
 * Exposes the companion invoke of ProfileQuery.Edge as an Apollo ResponseFieldMapper, and each map
 * call passes its reader straight through.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.Edge> {
  override fun map(reader: ResponseReader): ProfileQuery.Edge = ProfileQuery.Edge.invoke(reader)
}
