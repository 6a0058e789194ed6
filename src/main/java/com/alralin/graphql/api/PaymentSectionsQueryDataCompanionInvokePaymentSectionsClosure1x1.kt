/*
 * Reads one list element as a PaymentSection: readObject receives the shared PaymentSectionReader,
 * which builds the value from that element's reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object PaymentSectionsQueryDataCompanionInvokePaymentSectionsClosure1x1 : Function1<ListItemReader, `PaymentSectionsQuery`.PaymentSection>
        {
    override fun invoke(reader: ListItemReader): `PaymentSectionsQuery`.PaymentSection =
            reader.readObject<`PaymentSectionsQuery`.PaymentSection>(PaymentSectionReader)
}
