/*
 * Maps a response object to GPlayer.Artwork1 by handing the ResponseReader straight to the
 * Artwork1 constructor, which reads the fields itself.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GPlayerArtwork1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GPlayer.Artwork1> {
  public override fun map(responseReader: ResponseReader): GPlayer.Artwork1 =
      GPlayer.Artwork1(responseReader)
}
