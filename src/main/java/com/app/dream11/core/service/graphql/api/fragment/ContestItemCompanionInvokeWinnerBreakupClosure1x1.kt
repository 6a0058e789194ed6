/*
 * Reads one element of a WinnerBreakup list: the list item reader opens the element, and
 * ContestItem.WinnerBreakup.invoke parses the nested reader it gets for that object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvokeWinnerBreakupClosure1x1 :
    Function1<ResponseReader.ListItemReader, ContestItem.WinnerBreakup> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestItem.WinnerBreakup {
    // Each list element is read as a nested object.
    return reader.readObject<ContestItem.WinnerBreakup> {
      ContestItem.WinnerBreakup.invoke(it)
    }
  }
}
