/*
 * Adapts the Data companion's invoke to ResponseFieldMapper, so mapping a reader yields an
 * OffersQuery.Data built from that reader's fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.Data> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Data =
            OffersQuery.Data.invoke(responseReader)
}
