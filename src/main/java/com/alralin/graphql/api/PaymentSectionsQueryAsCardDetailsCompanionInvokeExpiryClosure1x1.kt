/*
 * Turns a ResponseReader into a PaymentSectionsQuery.Expiry by passing it unchanged to that type's
 * companion invoke, packaged as a reusable Function1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryAsCardDetailsCompanionInvokeExpiryClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Expiry> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Expiry =
            `PaymentSectionsQuery`.Expiry.invoke(reader)
}
