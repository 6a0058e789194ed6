/*
 * Wraps the companion invoke of PaymentSectionsQuery.Icon4 as a stateless Function1 that turns a
 * ResponseReader into an Icon4.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryActionCompanionInvokeIconClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Icon4> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Icon4 =
            `PaymentSectionsQuery`.Icon4.invoke(reader)
}
