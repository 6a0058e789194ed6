package com.app.dream11.core.service.graphql.api.fragment

import o.onPlayFromSearch

/**
 * Reads one list element as a plain Int, with no nested object.
 */
internal object GRecommendedProfileCompanionInvokeIndexClosure1x1 : (onPlayFromSearch.Instrument) -> Int {
  override operator fun invoke(reader: onPlayFromSearch.Instrument): Int = reader.InstrumentAction()
}
