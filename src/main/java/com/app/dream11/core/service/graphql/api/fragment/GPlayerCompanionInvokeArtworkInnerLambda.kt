/*
 * Builds a GPlayer.Artwork from the reader of one nested object, serving as the inner step of the
 * artwork list reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerCompanionInvokeArtworkInnerLambda :
    Function1<ResponseReader, GPlayer.Artwork> {
  public override fun invoke(reader: ResponseReader): GPlayer.Artwork = GPlayer.Artwork(reader)
}
