/*
 * Singleton function object that turns a reader positioned on a site object into a
 * PromotionalMatchesQuery.Site, for use wherever a lambda is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryDataCompanionInvokeSiteClosure1x1 :
    ((ResponseReader) -> PromotionalMatchesQuery.Site) {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Site =
      PromotionalMatchesQuery.Site(reader)
}
