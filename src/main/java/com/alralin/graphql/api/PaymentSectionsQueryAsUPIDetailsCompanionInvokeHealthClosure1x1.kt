/*
 * Forwards each ResponseReader to the companion invoke of PaymentSectionsQuery.Health2 and returns
 * the Health2 it builds; the object holds no state.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryAsUPIDetailsCompanionInvokeHealthClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Health2> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Health2 =
            `PaymentSectionsQuery`.Health2.invoke(reader)
}
