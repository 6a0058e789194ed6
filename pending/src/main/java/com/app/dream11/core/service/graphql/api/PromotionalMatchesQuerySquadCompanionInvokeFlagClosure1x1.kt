package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads each list element of a squad's flags as a nested object.
 */
internal object PromotionalMatchesQuerySquadCompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Flag = reader.readObject(FlagReader)
}
