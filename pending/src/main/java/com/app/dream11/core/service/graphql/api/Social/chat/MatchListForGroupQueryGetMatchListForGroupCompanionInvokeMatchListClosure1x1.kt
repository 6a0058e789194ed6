package com.app.dream11.core.service.graphql.api.Social.chat

import o.onPlayFromSearch

/**
 * Element reader for the matchList array; it is applied once per element, and its result type is
 * non-null.
 */
internal object MatchListForGroupQueryGetMatchListForGroupCompanionInvokeMatchListClosure1x1 :
    Function1<onPlayFromSearch.Instrument, MatchListForGroupQuery.MatchList> {
  // Reads one list element as a nested object.
  override fun invoke(reader: onPlayFromSearch.Instrument): MatchListForGroupQuery.MatchList =
      reader.`$values`({
        // Each element is read through a nested reader, never straight from the list reader.
        MatchListForGroupQuery.MatchList.invoke(it)
      })
}
