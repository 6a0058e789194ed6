/*
 * Builds a PaymentSectionsQuery.AsNetbankingBanks from a ResponseReader by delegating to that
 * type's companion invoke, exposed as a singleton Function1.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryOptionCompanionInvokeAsNetbankingBanksClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.AsNetbankingBanks>
        {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.AsNetbankingBanks =
            `PaymentSectionsQuery`.AsNetbankingBanks.invoke(reader)
}
