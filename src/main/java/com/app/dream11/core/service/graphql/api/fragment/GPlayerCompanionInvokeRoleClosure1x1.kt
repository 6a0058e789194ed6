/*
 * Builds a GPlayer.Role from a ResponseReader positioned on the role object by calling its
 * constructor.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerCompanionInvokeRoleClosure1x1 : Function1<ResponseReader, GPlayer.Role> {
  public override fun invoke(reader: ResponseReader): GPlayer.Role = GPlayer.Role(reader)
}
