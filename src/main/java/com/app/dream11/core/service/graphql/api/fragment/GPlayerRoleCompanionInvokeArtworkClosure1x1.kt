/*
 * Reads one list item as a GPlayer.Artwork1, letting GPlayerRoleCompanionInvokeArtworkInnerLambda
 * read the nested object's fields through readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerRoleCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader.ListItemReader,
    GPlayer.Artwork1> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GPlayer.Artwork1 =
      reader.readObject(GPlayerRoleCompanionInvokeArtworkInnerLambda)
}
