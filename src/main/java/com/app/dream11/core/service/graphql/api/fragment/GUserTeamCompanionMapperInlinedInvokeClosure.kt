package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Stateless adapter that lets code typed against ResponseFieldMapper build a whole GUserTeam from the
 * reader.
 */
class GUserTeamCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserTeam> {
  /**
   * Delegates to the GUserTeam constructor, so any parsing rules live there alone.
   */
  override fun map(responseReader: ResponseReader): GUserTeam = GUserTeam(responseReader)
}
