package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Used for CommonStat list entries: each entry is opened as an object, then parsed by
 * CommonMatchesStatFromReader.
 */
internal object ProfileQueryCommonMatchesStatsCompanionInvokeCommonStatsClosure1x1 : Function1<onPlayFromSearch.ListItemReader, ProfileQuery.CommonStat> {
  // Reads the list item as a nested object
  override fun invoke(reader: onPlayFromSearch.ListItemReader): ProfileQuery.CommonStat = reader.readObject(
      CommonMatchesStatFromReader)
}
