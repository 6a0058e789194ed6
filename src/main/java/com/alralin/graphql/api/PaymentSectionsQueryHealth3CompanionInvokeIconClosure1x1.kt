/*
 * Stateless Function1 that builds a PaymentSectionsQuery.Icon5 by passing the reader straight to
 * the companion invoke of Icon5.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryHealth3CompanionInvokeIconClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Icon5> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Icon5 =
            `PaymentSectionsQuery`.Icon5.invoke(reader)
}
