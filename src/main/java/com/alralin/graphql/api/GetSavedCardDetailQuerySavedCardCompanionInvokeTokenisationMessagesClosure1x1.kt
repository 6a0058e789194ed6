/*
 * Reads a TokenisationMessages value from a ResponseReader; the field parsing is done entirely by
 * TokenisationMessages.invoke, which receives the reader as is.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQuerySavedCardCompanionInvokeTokenisationMessagesClosure1x1 : Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationMessages> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.TokenisationMessages = GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
}
