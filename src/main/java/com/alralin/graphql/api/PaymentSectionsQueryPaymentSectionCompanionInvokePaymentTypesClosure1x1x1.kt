/*
 * Stateless Function1 that turns a ResponseReader into a PaymentSectionsQuery.PaymentType by
 * delegating to the companion invoke of PaymentType.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryPaymentSectionCompanionInvokePaymentTypesClosure1x1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.PaymentType> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.PaymentType =
            `PaymentSectionsQuery`.PaymentType.invoke(reader)
}
