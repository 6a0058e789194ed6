/*
 * Builds a PaymentSectionsQuery.Artwork2 from a ResponseReader through the companion invoke of
 * Artwork2, packaged as a stateless Function1 object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryAsWalletDetailsCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Artwork2> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Artwork2 =
            `PaymentSectionsQuery`.Artwork2.invoke(reader)
}
