package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Stateless adapter that lets code typed against onPlayFromUri build a whole GUserTeam from the
 * reader.
 */
class GUserTeamCompanionMapperInlinedInvokeClosure : onPlayFromUri<GUserTeam> {
  /**
   * Delegates to the GUserTeam constructor, so any parsing rules live there alone.
   */
  override fun map(responseReader: onPlayFromSearch): GUserTeam = GUserTeam(responseReader)
}
