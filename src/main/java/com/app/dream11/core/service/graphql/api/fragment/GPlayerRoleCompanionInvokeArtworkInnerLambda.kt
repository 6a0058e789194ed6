/*
 * Builds a GPlayer.Artwork1 from the reader of one nested object, serving as the per-item step of
 * the role artwork list reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerRoleCompanionInvokeArtworkInnerLambda :
    Function1<ResponseReader, GPlayer.Artwork1> {
  public override fun invoke(reader: ResponseReader): GPlayer.Artwork1 = GPlayer.Artwork1(reader)
}
