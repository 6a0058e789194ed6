package com.app.dream11.core.service.graphql.api.fragment

import vendor.ResponseReader

/**
 * Takes a ListReader and is called once per list element; each element must be an object, not a
 * scalar.
 */
internal object ContestItemCompanionInvokeWinnerBreakupClosure1x1 :
    Function1<ResponseReader.ListReader, ContestItem.WinnerBreakup> {
  override fun invoke(reader: ResponseReader.ListReader): ContestItem.WinnerBreakup {
    // Each list element is read as a nested object.
    return reader.readObject<ContestItem.WinnerBreakup> {
      ContestItem.WinnerBreakup.invoke(it)
    }
  }
}
