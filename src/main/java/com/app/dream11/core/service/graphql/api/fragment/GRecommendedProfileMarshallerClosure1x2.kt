/*
 * Writes each Int of a nullable list with writeInt, keeping list order. A null or empty list
 * writes nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GRecommendedProfileMarshallerClosure1x2 : (List<Int>?, ResponseWriter.ListItemWriter) -> Unit {
  override operator fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
	list?.forEach { listItem -> listItemWriter.writeInt(listItem) }
  }
}
