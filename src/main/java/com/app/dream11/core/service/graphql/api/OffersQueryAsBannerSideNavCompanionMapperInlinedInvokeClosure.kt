/*
 * Adapts the AsBannerSideNav companion's invoke to ResponseFieldMapper, so mapping a reader yields
 * an OffersQuery.AsBannerSideNav built from that reader's fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryAsBannerSideNavCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.AsBannerSideNav> {
    public override fun map(responseReader: ResponseReader): OffersQuery.AsBannerSideNav =
            OffersQuery.AsBannerSideNav.invoke(responseReader)
}
