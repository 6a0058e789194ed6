/*
 * Reads one list item as a GPlayer.Artwork, handing the nested object's fields to
 * GPlayerCompanionInvokeArtworkInnerLambda through readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerCompanionInvokeArtworkClosure1x1 :
    Function1<ResponseReader.ListItemReader, GPlayer.Artwork> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GPlayer.Artwork =
      reader.readObject(GPlayerCompanionInvokeArtworkInnerLambda)
}
