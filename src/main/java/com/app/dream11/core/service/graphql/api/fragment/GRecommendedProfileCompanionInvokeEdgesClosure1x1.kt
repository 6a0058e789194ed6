/*
 * Reads one Edge from a list element. The list item reader opens the element as a nested object
 * and passes that object's reader to GRecommendedProfile.Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecommendedProfileCompanionInvokeEdgesClosure1x1 : (ResponseReader.ListItemReader) -> GRecommendedProfile.Edge {
  override operator fun invoke(reader: ResponseReader.ListItemReader): GRecommendedProfile.Edge =
      reader.readObject<GRecommendedProfile.Edge> { GRecommendedProfile.Edge.invoke(it) }
}
