/*
 * Builds a GPlayer.Type from a ResponseReader positioned on the type object by calling its
 * constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerCompanionInvokeTypeClosure1x1 : Function1<ResponseReader, GPlayer.Type> {
  public override fun invoke(reader: ResponseReader): GPlayer.Type = GPlayer.Type(reader)
}
