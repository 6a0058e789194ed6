/*
 * Response mapper for the Fragments holder inside ContestItem.MyNetworkInfo; map reads nothing
 * itself and leaves the fragment reads to ContestItem.MyNetworkInfo.Fragments.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMyNetworkInfoFragmentsCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ContestItem.MyNetworkInfo.Fragments> {
  override fun map(responseReader: ResponseReader): ContestItem.MyNetworkInfo.Fragments =
      ContestItem.MyNetworkInfo.Fragments.invoke(responseReader)
}
