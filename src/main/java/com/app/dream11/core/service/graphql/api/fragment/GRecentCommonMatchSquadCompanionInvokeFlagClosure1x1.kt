/*
 * Reads one entry of a flags list: the list item reader opens the nested object and passes its
 * reader to SquadInvokeFlagItem, which builds the Flag.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Flag
import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentCommonMatchSquadCompanionInvokeFlagClosure1x1: Function1<ResponseReader.ListItemReader, Flag> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Flag =
      reader.readObject(SquadInvokeFlagItem)
}
