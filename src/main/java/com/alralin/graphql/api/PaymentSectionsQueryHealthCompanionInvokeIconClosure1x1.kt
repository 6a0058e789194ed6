/*
 * Builds a PaymentSectionsQuery.Icon1 from a ResponseReader via the companion invoke of Icon1,
 * wrapped as a singleton Function1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryHealthCompanionInvokeIconClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Icon1> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Icon1 =
            `PaymentSectionsQuery`.Icon1.invoke(reader)
}
