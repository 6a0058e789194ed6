/*
 * Function object that passes the given reader unchanged to NetworkInfoFragment.invoke and returns
 * the fragment it parses.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemMyNetworkInfoFragmentsCompanionInvokeNetworkInfoFragmentClosure1x1 :
    Function1<ResponseReader, NetworkInfoFragment> {
  override fun invoke(reader: ResponseReader): NetworkInfoFragment =
      NetworkInfoFragment.invoke(reader)
}
