package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch
import o.onPlayFromUri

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
