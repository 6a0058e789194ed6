/*
 * Reads one FlagWithName element from a response list: readObject opens the nested object and
 * FlagWithName's companion invoke builds the value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQuerySquadCompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.FlagWithName> {
  /**
   * Parsing rules live entirely in FlagWithName.invoke; this object only routes the element's
   * reader there.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.FlagWithName = reader.readObject<PromotionalMatchesQuery.FlagWithName> { PromotionalMatchesQuery.FlagWithName.invoke(it) }
}
