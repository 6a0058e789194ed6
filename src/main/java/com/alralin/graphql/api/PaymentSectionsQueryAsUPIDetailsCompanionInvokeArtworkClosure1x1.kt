/*
 * Singleton Function1 that builds a PaymentSectionsQuery.Artwork3 from a ResponseReader by
 * forwarding the reader to the companion invoke of Artwork3.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryAsUPIDetailsCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Artwork3> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Artwork3 =
            `PaymentSectionsQuery`.Artwork3.invoke(reader)
}
