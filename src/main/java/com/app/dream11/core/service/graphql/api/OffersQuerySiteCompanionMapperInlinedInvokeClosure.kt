/*
 * Exposes OffersQuery.Site.invoke as a ResponseFieldMapper, so a site object in a response can be
 * parsed from whatever reader is passed in.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQuerySiteCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.Site> {
  override fun map(responseReader: ResponseReader): OffersQuery.Site = OffersQuery.Site.invoke(responseReader)
}
