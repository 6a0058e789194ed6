package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Flag
import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single flag object from one list entry.
internal object SquadInvokeFlagItem: Function1<ResponseReader, Flag> {
  public override fun invoke(reader: ResponseReader): Flag = Flag.invoke(reader)
}
