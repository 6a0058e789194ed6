/*
 * Response mapper for the EffectiveEntryFee sub-object; map reads nothing itself and leaves the
 * field reads to ContestItem.EffectiveEntryFee.invoke on the same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemEffectiveEntryFeeCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ContestItem.EffectiveEntryFee> {
  override fun map(responseReader: ResponseReader): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(responseReader)
}
