/*
 * ResponseFieldMapper for Site that holds no state; map forwards the ResponseReader to Site.invoke
 * and returns the Site it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Site
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQuerySiteCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Site> {
  override fun map(responseReader: ResponseReader): Site = Site.invoke(responseReader)
}
