/*
 * Adapts the MetaData companion's invoke to ResponseFieldMapper, so mapping a reader yields an
 * OffersQuery.MetaData built from that reader's current object fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryMetaDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.MetaData> {
    public override fun map(responseReader: ResponseReader): OffersQuery.MetaData =
            OffersQuery.MetaData.invoke(responseReader)
}
