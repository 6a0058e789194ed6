/*
 * A stateless Function1 object that reads a MeQuery.FirebaseKey from a ResponseReader by handing
 * the reader to FirebaseKey.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MeQueryMeCompanionInvokeFirebaseKeyClosure1x1 :
    Function1<ResponseReader, MeQuery.FirebaseKey> {
  public override fun invoke(reader: ResponseReader): MeQuery.FirebaseKey =
      MeQuery.FirebaseKey.invoke(reader)
}
