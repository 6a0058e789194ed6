/*
 * Stateless Function1 that forwards a ResponseReader to the companion invoke of
 * PaymentSectionsQuery.Health1 and returns the Health1 it produces.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryAsWalletDetailsCompanionInvokeHealthClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Health1> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Health1 =
            `PaymentSectionsQuery`.Health1.invoke(reader)
}
