/*
 * Exposes the companion invoke of ProfileQuery.Edge.Fragments as an Apollo ResponseFieldMapper,
 * and map keeps no state and passes its reader through unchanged.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryEdgeFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.Edge.Fragments> {
  override fun map(reader: ResponseReader): ProfileQuery.Edge.Fragments =
      ProfileQuery.Edge.Fragments.invoke(reader)
}
