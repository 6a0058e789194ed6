/*
 * Reads a HomeUpcomingMatchesQuery.Site from the given ResponseReader via Site.invoke, as a single
 * stateless function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryDataCompanionInvokeSiteClosure1x1 :
    Function1<ResponseReader, HomeUpcomingMatchesQuery.Site> {
  override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Site =
      HomeUpcomingMatchesQuery.Site.invoke(reader)
}
