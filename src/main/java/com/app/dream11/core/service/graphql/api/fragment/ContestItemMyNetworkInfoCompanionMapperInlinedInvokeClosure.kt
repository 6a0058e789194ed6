/*
 * Response mapper for the MyNetworkInfo sub-object; map does no reading itself and hands the
 * reader to ContestItem.MyNetworkInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMyNetworkInfoCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ContestItem.MyNetworkInfo> {
  override fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo =
      ContestItem.MyNetworkInfo.invoke(responseReader)
}
