/*
 * A stateless Function1 object that reads a MeQuery.Me from a ResponseReader through Me.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeQueryDataCompanionInvokeMeClosure1x1 : Function1<ResponseReader, MeQuery.Me> {
  public override fun invoke(reader: ResponseReader): MeQuery.Me = MeQuery.Me.invoke(reader)
}
