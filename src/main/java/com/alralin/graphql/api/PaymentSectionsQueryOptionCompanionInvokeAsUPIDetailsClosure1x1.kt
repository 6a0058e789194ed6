/*
 * Singleton Function1 that passes a ResponseReader unchanged to the companion invoke of
 * PaymentSectionsQuery.AsUPIDetails and returns the AsUPIDetails result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryOptionCompanionInvokeAsUPIDetailsClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.AsUPIDetails>
        {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.AsUPIDetails =
            `PaymentSectionsQuery`.AsUPIDetails.invoke(reader)
}
