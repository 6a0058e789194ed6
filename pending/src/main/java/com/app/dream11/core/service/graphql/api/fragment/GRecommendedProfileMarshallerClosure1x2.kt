package com.app.dream11.core.service.graphql.api.fragment

import o.onRemoveQueueItem

/**
 * Writes the integers in order; an empty or null list writes nothing.
 */
internal object GRecommendedProfileMarshallerClosure1x2 : (List<Int>?, onRemoveQueueItem.Instrument) -> Unit {
  override operator fun invoke(list: List<Int>?, listItemWriter: onRemoveQueueItem.Instrument) {
	list?.forEach { listItem -> listItemWriter.valueOf(listItem) }
  }
}
