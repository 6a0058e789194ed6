/*
 * Adapts the companion invoke of PaymentSectionsQuery.PaymentSection into a stateless Function1
 * that builds a PaymentSection from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionReader : Function1<ResponseReader, `PaymentSectionsQuery`.PaymentSection>
        {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.PaymentSection =
            `PaymentSectionsQuery`.PaymentSection.invoke(reader)
}
