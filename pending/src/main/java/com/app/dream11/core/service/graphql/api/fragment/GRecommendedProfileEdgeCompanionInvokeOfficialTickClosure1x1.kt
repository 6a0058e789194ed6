package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch

/**
 * Reads each list element through OfficialTickReader, so every element becomes its own
 * OfficialTick.
 */
internal object GRecommendedProfileEdgeCompanionInvokeOfficialTickClosure1x1 : (onPlayFromSearch.Instrument) -> GRecommendedProfile.OfficialTick {
  override operator fun invoke(reader: onPlayFromSearch.Instrument): GRecommendedProfile.OfficialTick =
      reader.`$values`(OfficialTickReader)
}
