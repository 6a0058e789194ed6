/*
 * Forwards each ResponseReader to the companion invoke of PaymentSectionsQuery.AsWalletDetails and
 * returns the AsWalletDetails it builds; the object keeps no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryOptionCompanionInvokeAsWalletDetailsClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.AsWalletDetails>
        {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.AsWalletDetails =
            `PaymentSectionsQuery`.AsWalletDetails.invoke(reader)
}
