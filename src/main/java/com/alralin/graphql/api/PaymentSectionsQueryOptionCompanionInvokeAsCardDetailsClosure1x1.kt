/*
 * Stateless Function1 that forwards a ResponseReader to the companion invoke of
 * PaymentSectionsQuery.AsCardDetails and returns the AsCardDetails it builds.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryOptionCompanionInvokeAsCardDetailsClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.AsCardDetails>
        {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.AsCardDetails =
            `PaymentSectionsQuery`.AsCardDetails.invoke(reader)
}
