/*
 * Reads one entry of a squads list: the list item reader opens the nested object and passes its
 * reader to CompanionInvokeSquadsItem, which builds the Squad.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentCommonMatchCompanionInvokeSquadsClosure1x1: Function1<ResponseReader.ListItemReader, Squad> {
  public override fun invoke(reader: ResponseReader.ListItemReader): Squad =
      reader.readObject(CompanionInvokeSquadsItem)
}
