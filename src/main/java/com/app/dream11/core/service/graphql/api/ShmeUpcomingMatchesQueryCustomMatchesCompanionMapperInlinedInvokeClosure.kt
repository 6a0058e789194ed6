/*
 * Gives Apollo a ResponseFieldMapper for CustomMatches. The map call forwards the reader to
 * CustomMatches.invoke, which reads the edges list through the edge reader functions in this
 * package.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.CustomMatches
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryCustomMatchesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.CustomMatches> {
  override fun map(responseReader: ResponseReader): CustomMatches = CustomMatches.invoke(responseReader)
}
