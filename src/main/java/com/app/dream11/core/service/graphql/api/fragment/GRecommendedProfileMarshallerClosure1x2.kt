package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter as onRemoveQueueItem

/**
 * Writes the integers in order; an empty or null list writes nothing.
 */
internal object GRecommendedProfileMarshallerClosure1x2 : (List<Int>?, onRemoveQueueItem.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<Int>?, listItemWriter: onRemoveQueueItem.ListItemWriter) {
	list?.forEach { listItem -> listItemWriter.writeInt(listItem) }
  }
}
