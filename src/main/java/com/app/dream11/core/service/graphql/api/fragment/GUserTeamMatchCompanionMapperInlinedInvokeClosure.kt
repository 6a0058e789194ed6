package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapter that exposes GUserTeam.Match construction through the onPlayFromUri interface.
 */
class GUserTeamMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri<GUserTeam.Match> {
  /**
   * Reads from the reader passed in, with no extra state, so one instance can be reused.
   */
  override fun map(responseReader: onPlayFromSearch): GUserTeam.Match =
      GUserTeam.Match.invoke(responseReader)
}
