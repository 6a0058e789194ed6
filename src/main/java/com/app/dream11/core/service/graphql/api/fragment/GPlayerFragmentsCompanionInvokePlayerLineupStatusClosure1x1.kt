/*
 * Builds a PlayerLineupStatus fragment from the ResponseReader by calling its constructor with
 * that same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GPlayerFragmentsCompanionInvokePlayerLineupStatusClosure1x1 :
    Function1<ResponseReader, PlayerLineupStatus> {
  public override fun invoke(reader: ResponseReader): PlayerLineupStatus =
      PlayerLineupStatus(reader)
}
