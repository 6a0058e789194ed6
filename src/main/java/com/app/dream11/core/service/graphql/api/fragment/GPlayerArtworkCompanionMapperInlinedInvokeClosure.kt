/*
 * Maps a response object to GPlayer.Artwork by passing the ResponseReader to the Artwork
 * constructor, which reads the fields itself.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GPlayerArtworkCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GPlayer.Artwork> {
  public override fun map(responseReader: ResponseReader): GPlayer.Artwork =
      GPlayer.Artwork(responseReader)
}
