/*
 * Adapts the Data1 companion's invoke to ResponseFieldMapper, so mapping a reader yields an
 * OffersQuery.Data1 built from that reader's current object fields.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OffersQueryData1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OffersQuery.Data1> {
    public override fun map(responseReader: ResponseReader): OffersQuery.Data1 =
            OffersQuery.Data1.invoke(responseReader)
}
