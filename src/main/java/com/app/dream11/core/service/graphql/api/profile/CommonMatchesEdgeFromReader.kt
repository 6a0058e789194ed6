/*
 * Exposes ProfileQuery.Edge parsing as a function value, passed to readObject for each
 * common-matches edge item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesEdgeFromReader : Function1<ResponseReader, ProfileQuery.Edge> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Edge = ProfileQuery.Edge.invoke(reader)
}
