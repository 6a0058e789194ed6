package com.app.dream11.core.service.graphql.api.profile

import o.onMediaButtonEvent

internal class ProfileQuerySitesWriter(private val query: ProfileQuery) : Function1<onMediaButtonEvent.Instrument, Unit> {
  override fun invoke(listItemWriter: onMediaButtonEvent.Instrument) {
    // Every element is written in order; an empty sites collection produces an empty list.
    for (value in query.sites) {
      listItemWriter.valueOf(value)
    }
  }
}
