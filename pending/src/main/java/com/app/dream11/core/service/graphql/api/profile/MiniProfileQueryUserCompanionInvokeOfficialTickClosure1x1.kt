package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch

/**
 * Each list element is handed to the reader, which parses the tick through UserOfficialTickParser.
 */
internal object MiniProfileQueryUserCompanionInvokeOfficialTickClosure1x1 :
    (onPlayFromSearch.Instrument) -> MiniProfileQuery.OfficialTick {
  // reads the list item as a nested object
  override operator fun invoke(reader: onPlayFromSearch.Instrument): MiniProfileQuery.OfficialTick =
      reader.`$values`(UserOfficialTickParser)
}
