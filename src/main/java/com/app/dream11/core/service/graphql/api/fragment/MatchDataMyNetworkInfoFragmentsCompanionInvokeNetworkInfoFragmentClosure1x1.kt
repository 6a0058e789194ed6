/*
 * Stateless singleton function that reads a NetworkInfoFragment from a ResponseReader by
 * delegating straight to that fragment's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMyNetworkInfoFragmentsCompanionInvokeNetworkInfoFragmentClosure1x1 : Function1<ResponseReader,
    NetworkInfoFragment> {
  override fun invoke(reader: ResponseReader): NetworkInfoFragment = NetworkInfoFragment.invoke(reader)
}
