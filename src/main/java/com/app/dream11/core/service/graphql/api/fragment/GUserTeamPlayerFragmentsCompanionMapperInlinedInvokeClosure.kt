package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapter for GUserTeam.Player.Fragments, the part of a player read through shared fragments.
 */
class GUserTeamPlayerFragmentsCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<GUserTeam.Player.Fragments> {
  /**
   * Delegates to the companion invoke, which decides how the fragment data is read.
   */
  override fun map(responseReader: onPlayFromSearch): GUserTeam.Player.Fragments =
      GUserTeam.Player.Fragments.invoke(responseReader)
}
