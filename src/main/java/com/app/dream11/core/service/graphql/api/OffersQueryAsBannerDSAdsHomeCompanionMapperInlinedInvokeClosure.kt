/*
 * Adapts the AsBannerDSAdsHome companion's invoke to ResponseFieldMapper, so mapping a reader
 * yields an OffersQuery.AsBannerDSAdsHome built from that reader's fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryAsBannerDSAdsHomeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.AsBannerDSAdsHome> {
    public override fun map(responseReader: ResponseReader): OffersQuery.AsBannerDSAdsHome =
            OffersQuery.AsBannerDSAdsHome.invoke(responseReader)
}
