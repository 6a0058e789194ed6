/*
 * Hands a ResponseReader to the companion invoke of PaymentSectionsQuery.Icon3 and returns its
 * Icon3, as a stateless Function1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryHealth2CompanionInvokeIconClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Icon3> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Icon3 =
            `PaymentSectionsQuery`.Icon3.invoke(reader)
}
