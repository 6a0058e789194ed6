/*
 * Wraps AccountQuery.Me.invoke as a singleton function object that turns a nested ResponseReader
 * into a Me.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryDataCompanionInvokeMeClosure1x1 : Function1<ResponseReader, AccountQuery.Me> {
  public override operator fun invoke(responseReader: ResponseReader): AccountQuery.Me =
      AccountQuery.Me.invoke(responseReader)
}
