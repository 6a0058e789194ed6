/*
 * Parses one nested Edge by delegating to its companion invoke; the Awards edges list-item reader
 * passes this object to readObject.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgeParser : (ResponseReader) -> MiniProfileQuery.Edge {
  override operator fun invoke(reader: ResponseReader): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(reader)
}
