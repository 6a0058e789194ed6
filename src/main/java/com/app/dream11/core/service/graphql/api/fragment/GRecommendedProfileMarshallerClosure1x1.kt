/*
 * Writes each Edge of a nullable list through that Edge's own marshaller, in list order. A null or
 * empty list makes no writeObject calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GRecommendedProfileMarshallerClosure1x1 : (List<GRecommendedProfile.Edge>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<GRecommendedProfile.Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
	// The element type does not allow null, so marshaller() is called directly on every item.
	list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
