/*
 * A stateless Function1 object that reads a MeQuery.State from a ResponseReader through
 * State.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeQueryMeCompanionInvokeStateClosure1x1 :
    Function1<ResponseReader, MeQuery.State> {
  public override fun invoke(reader: ResponseReader): MeQuery.State =
      MeQuery.State.invoke(reader)
}
