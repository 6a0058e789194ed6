/*
 * Reads one Flag element of a response list, opening it with readObject and parsing it through the
 * Flag companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQuerySquadCompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Flag> {
  /**
   * The lambda passes the element's reader through untouched, so parsing rules live entirely in
   * Flag.invoke.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Flag = reader.readObject<PromotionalMatchesQuery.Flag> { PromotionalMatchesQuery.Flag.invoke(it) }
}
