/*
 * Wraps MatchData.Artwork's companion invoke as an Apollo ResponseFieldMapper, so code that needs
 * a mapper instance can build an Artwork from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataArtworkCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.Artwork> {
  public override fun map(responseReader: ResponseReader): MatchData.Artwork =
      MatchData.Artwork.invoke(responseReader)
}
