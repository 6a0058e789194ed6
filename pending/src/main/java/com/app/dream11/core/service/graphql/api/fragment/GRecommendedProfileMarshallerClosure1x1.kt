package com.app.dream11.core.service.graphql.api.fragment

import o.onRemoveQueueItem

/**
 * Writes each edge's marshaller in order; a null list writes nothing at all.
 */
internal object GRecommendedProfileMarshallerClosure1x1 : (List<GRecommendedProfile.Edge>?, onRemoveQueueItem.Instrument) -> Unit {
  override operator fun invoke(list: List<GRecommendedProfile.Edge>?, listItemWriter: onRemoveQueueItem.Instrument) {
	// Elements are typed non-null, so marshaller is called on each element directly.
	list?.forEach { listItem -> listItemWriter.valueOf(listItem.marshaller()) }
  }
}
