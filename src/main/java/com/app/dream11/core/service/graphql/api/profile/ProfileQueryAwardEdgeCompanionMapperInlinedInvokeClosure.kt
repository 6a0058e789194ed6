package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper handed to the reader wherever an AwardEdge object is read; parsing stays in
 * AwardEdge.invoke.
 */
public class ProfileQueryAwardEdgeCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.AwardEdge> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.AwardEdge = ProfileQuery.AwardEdge.invoke(
      responseReader)
}
