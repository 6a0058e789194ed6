/*
 * Singleton function object that turns a ResponseReader into TierInitInfoQuery.Me by calling
 * Me.invoke.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseReader

internal object TierInitInfoQueryDataCompanionInvokeMeClosure1x1 : Function1<ResponseReader, TierInitInfoQuery.Me> {
  public override fun invoke(reader: ResponseReader): TierInitInfoQuery.Me =
      TierInitInfoQuery.Me.invoke(reader)
}
