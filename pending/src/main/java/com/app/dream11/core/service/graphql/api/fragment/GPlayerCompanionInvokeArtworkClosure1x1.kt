package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

internal object GPlayerCompanionInvokeArtworkClosure1x1 :
    Function1<ResponseReader.ObjectReader, GPlayer.Artwork> {
  /**
   * Reads the current list item as a nested object and builds a GPlayer.Artwork from its reader.
   */
  public override fun invoke(reader: ResponseReader.ObjectReader): GPlayer.Artwork =
      reader.readObject(GPlayerCompanionInvokeArtworkInnerLambda)
}
