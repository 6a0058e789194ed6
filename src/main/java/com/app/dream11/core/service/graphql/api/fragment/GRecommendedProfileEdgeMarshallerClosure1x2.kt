/*
 * Writes a nullable list of OfficialTick entries one by one, in list order. A null list makes no
 * writeObject calls, and a null entry passes a null marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GRecommendedProfileEdgeMarshallerClosure1x2 : (List<GRecommendedProfile.OfficialTick?>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<GRecommendedProfile.OfficialTick?>?, listItemWriter: ResponseWriter.ListItemWriter) {
	// The safe call on listItem keeps null entries in the output as null objects instead of
	// skipping them.
	list?.forEach { listItem -> listItemWriter.writeObject(listItem?.marshaller()) }
  }
}
