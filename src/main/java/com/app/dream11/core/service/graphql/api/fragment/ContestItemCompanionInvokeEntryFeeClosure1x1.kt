/*
 * Function object that builds a ContestItem.EntryFee by handing the ResponseReader straight to the
 * EntryFee companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvokeEntryFeeClosure1x1 :
    Function1<ResponseReader, ContestItem.EntryFee> {
  override fun invoke(reader: ResponseReader): ContestItem.EntryFee =
      ContestItem.EntryFee.invoke(reader)
}
