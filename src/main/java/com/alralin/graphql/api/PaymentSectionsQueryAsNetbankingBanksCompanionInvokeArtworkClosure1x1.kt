/*
 * Exposes the companion invoke of PaymentSectionsQuery.Artwork1 as a singleton Function1, building
 * one Artwork1 from each ResponseReader it is given.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryAsNetbankingBanksCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Artwork1>
        {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Artwork1 =
            `PaymentSectionsQuery`.Artwork1.invoke(reader)
}
