/*
 * Exposes GUserTeam.PlayerRole.Fragments parsing through ResponseFieldMapper, with no state kept
 * between calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class GUserTeamPlayerRoleFragmentsCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<GUserTeam.PlayerRole.Fragments> {
  /**
   * Delegates to the Fragments companion invoke on the same reader.
   */
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerRole.Fragments =
      GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
