/*
 * Maps a response object to GPlayer.Squad by passing the ResponseReader to the Squad constructor,
 * which reads the fields itself.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GPlayerSquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GPlayer.Squad> {
  public override fun map(responseReader: ResponseReader): GPlayer.Squad =
      GPlayer.Squad(responseReader)
}
