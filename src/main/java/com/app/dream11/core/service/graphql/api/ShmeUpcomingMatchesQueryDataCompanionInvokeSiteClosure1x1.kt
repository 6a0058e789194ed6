/*
 * Adapts Site.invoke into a shared function object taking a ResponseReader, so a nested site
 * object can be read into a Site.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryDataCompanionInvokeSiteClosure1x1 : Function1<ResponseReader,Site> {
  override fun invoke(reader: ResponseReader): Site = Site.invoke(reader)
}
