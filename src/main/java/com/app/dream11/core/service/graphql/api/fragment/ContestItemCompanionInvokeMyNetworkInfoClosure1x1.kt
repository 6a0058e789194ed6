/*
 * Adapts ContestItem.MyNetworkInfo's companion invoke into a Function1; the reader is passed
 * through unchanged and parsed only by that invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvokeMyNetworkInfoClosure1x1 :
    Function1<ResponseReader, ContestItem.MyNetworkInfo> {
  override fun invoke(reader: ResponseReader): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(reader)
}
