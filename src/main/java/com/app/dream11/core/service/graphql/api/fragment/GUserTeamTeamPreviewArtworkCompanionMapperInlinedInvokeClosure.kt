package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes the TeamPreviewArtwork companion invoke as a ResponseMapper for nested object reads.
 */
class GUserTeamTeamPreviewArtworkCompanionMapperInlinedInvokeClosure : ResponseMapper<GUserTeam.TeamPreviewArtwork> {
  override fun map(responseReader: ResponseReader): GUserTeam.TeamPreviewArtwork =
      GUserTeam.TeamPreviewArtwork.invoke(responseReader)
}
