/*
 * Function1 singleton that turns a ResponseReader into a PaymentSectionsQuery.Icon2 through the
 * companion invoke of Icon2.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionsQueryHealth1CompanionInvokeIconClosure1x1 : Function1<ResponseReader, `PaymentSectionsQuery`.Icon2> {
    override fun invoke(reader: ResponseReader): `PaymentSectionsQuery`.Icon2 =
            `PaymentSectionsQuery`.Icon2.invoke(reader)
}
