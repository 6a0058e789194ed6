/*
 * Implements Apollo's ResponseFieldMapper for Site, forwarding the reader unchanged to the Site
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQuerySiteCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.Site> {
  /**
   * Holds no state, so a single instance can serve many map calls.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Site = PromotionalMatchesQuery.Site.invoke(responseReader)
}
