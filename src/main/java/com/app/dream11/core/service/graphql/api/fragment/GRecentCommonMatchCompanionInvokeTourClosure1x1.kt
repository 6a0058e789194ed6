/*
 * Builds a Tour by passing the given ResponseReader to Tour.invoke; being a Kotlin object, one
 * shared instance serves every call.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Tour
import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentCommonMatchCompanionInvokeTourClosure1x1: Function1<ResponseReader, Tour> {
  public override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}
