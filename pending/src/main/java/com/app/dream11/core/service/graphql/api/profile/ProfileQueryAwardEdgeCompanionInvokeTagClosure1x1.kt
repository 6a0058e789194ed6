package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch

/**
 * Used for Tag list entries: each entry is opened as an object, then parsed by
 * AwardEdgeTagFromReader.
 */
internal object ProfileQueryAwardEdgeCompanionInvokeTagClosure1x1 : Function1<onPlayFromSearch.Instrument, ProfileQuery.Tag> {
  // Reads the list item as a nested object
  override fun invoke(reader: onPlayFromSearch.Instrument): ProfileQuery.Tag = reader.`$values`(AwardEdgeTagFromReader)
}
