package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch

/**
 * Used for CommonStat list entries: each entry is opened as an object, then parsed by
 * CommonMatchesStatFromReader.
 */
internal object ProfileQueryCommonMatchesStatsCompanionInvokeCommonStatsClosure1x1 : Function1<onPlayFromSearch.Instrument, ProfileQuery.CommonStat> {
  // Reads the list item as a nested object
  override fun invoke(reader: onPlayFromSearch.Instrument): ProfileQuery.CommonStat = reader.`$values`(
      CommonMatchesStatFromReader)
}
