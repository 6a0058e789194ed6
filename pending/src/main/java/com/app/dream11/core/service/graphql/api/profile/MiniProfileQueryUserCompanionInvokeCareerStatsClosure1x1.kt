package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch

/**
 * Each list element is handed to the reader, which parses the career stat through
 * UserCareerStatParser.
 */
internal object MiniProfileQueryUserCompanionInvokeCareerStatsClosure1x1 :
    (onPlayFromSearch.Instrument) -> MiniProfileQuery.CareerStat {
  // reads the list item as a nested object
  override operator fun invoke(reader: onPlayFromSearch.Instrument): MiniProfileQuery.CareerStat =
      reader.`$values`(UserCareerStatParser)
}
