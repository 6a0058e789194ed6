/*
 * Function object that builds an EffectiveEntryFee by passing the given ResponseReader unchanged
 * to its companion invoke, doing no reading of its own.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvokeEffectiveEntryFeeClosure1x1 :
    Function1<ResponseReader, ContestItem.EffectiveEntryFee> {
  override fun invoke(reader: ResponseReader): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(reader)
}
