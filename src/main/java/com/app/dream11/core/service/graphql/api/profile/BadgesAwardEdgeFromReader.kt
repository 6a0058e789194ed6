/*
 * Exposes ProfileQuery.AwardEdge parsing as a function value, which the badges list-item closure
 * passes to readObject for each edge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object BadgesAwardEdgeFromReader : Function1<ResponseReader, ProfileQuery.AwardEdge> {
  override fun invoke(reader: ResponseReader): ProfileQuery.AwardEdge =
      ProfileQuery.AwardEdge.invoke(reader)
}
