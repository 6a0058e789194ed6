/*
 * Delegates to the companion invoke of PaymentSectionsQuery.Type, so the Type reader can be passed
 * around as a singleton Function1 value.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryAsCardDetailsCompanionInvokeTypeClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Type> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Type =
            `PaymentSectionsQuery`.Type.invoke(reader)
}
