/*
 * Response mapper that produces a ContestItem.EntryFee by passing the reader it receives unchanged
 * to the EntryFee companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemEntryFeeCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ContestItem.EntryFee> {
  override fun map(responseReader: ResponseReader): ContestItem.EntryFee =
      ContestItem.EntryFee.invoke(responseReader)
}
