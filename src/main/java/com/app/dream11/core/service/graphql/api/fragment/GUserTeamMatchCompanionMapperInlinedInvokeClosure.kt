/*
 * map passes the reader straight to GUserTeam.Match's companion invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapter that exposes GUserTeam.Match construction through the ResponseFieldMapper interface.
 */
class GUserTeamMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserTeam.Match> {
  /**
   * No fields are kept, so instances can be reused.
   */
  override fun map(responseReader: ResponseReader): GUserTeam.Match =
      GUserTeam.Match.invoke(responseReader)
}
