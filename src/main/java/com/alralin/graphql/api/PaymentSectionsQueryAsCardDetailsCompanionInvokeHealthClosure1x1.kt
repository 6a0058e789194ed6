/*
 * Stateless Function1 that delegates to the companion invoke of PaymentSectionsQuery.Health,
 * producing one Health value from the reader it receives.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryAsCardDetailsCompanionInvokeHealthClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Health> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Health =
            `PaymentSectionsQuery`.Health.invoke(reader)
}
