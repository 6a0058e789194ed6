package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes the TeamPreviewArtwork companion invoke as a ResponseFieldMapper for nested object reads.
 */
class GUserTeamTeamPreviewArtworkCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GUserTeam.TeamPreviewArtwork> {
  override fun map(responseReader: ResponseReader): GUserTeam.TeamPreviewArtwork =
      GUserTeam.TeamPreviewArtwork.invoke(responseReader)
}
