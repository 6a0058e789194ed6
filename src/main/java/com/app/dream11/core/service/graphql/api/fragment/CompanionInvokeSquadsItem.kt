package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Squad
import com.apollographql.apollo.api.internal.ResponseReader

// Reads a single squad object from one list entry.
internal object CompanionInvokeSquadsItem: Function1<ResponseReader, Squad> {
  public override fun invoke(reader: ResponseReader): Squad = Squad.invoke(reader)
}
