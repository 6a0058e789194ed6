/*
 * Adapts the Banner companion's invoke to ResponseFieldMapper, so mapping a reader yields an
 * OffersQuery.Banner built from that reader's current object fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryBannerCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.Banner> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Banner =
            OffersQuery.Banner.invoke(responseReader)
}
