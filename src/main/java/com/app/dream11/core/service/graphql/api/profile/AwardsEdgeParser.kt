package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * A stateless singleton, so one shared instance serves every edge list read.
 */
internal object AwardsEdgeParser : (onPlayFromSearch) -> MiniProfileQuery.Edge {
  override operator fun invoke(reader: onPlayFromSearch): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(reader)
}
