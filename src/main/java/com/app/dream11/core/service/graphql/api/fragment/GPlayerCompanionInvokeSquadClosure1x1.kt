/*
 * Builds a GPlayer.Squad from a ResponseReader positioned on the squad object by calling its
 * constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerCompanionInvokeSquadClosure1x1 : Function1<ResponseReader, GPlayer.Squad> {
  public override fun invoke(reader: ResponseReader): GPlayer.Squad = GPlayer.Squad(reader)
}
