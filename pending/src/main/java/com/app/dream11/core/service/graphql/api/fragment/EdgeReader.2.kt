/*
 * Turns a ResponseReader into a GRecommendedProfile.Edge by calling
 * GRecommendedProfile.Edge(reader); it is a stateless singleton.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : (ResponseReader) -> GRecommendedProfile.Edge {
  override operator fun invoke(reader: ResponseReader): GRecommendedProfile.Edge =
      GRecommendedProfile.Edge(reader)
}
