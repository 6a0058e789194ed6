/*
 * Builds a TokenisationKnowMoreDetails value by giving the ResponseReader to that type's invoke
 * and returning the object it constructs, with no extra handling here.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQuerySavedCardCompanionInvokeTokenisationKnowMoreDetailsClosure1x1 : Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationKnowMoreDetails> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.TokenisationKnowMoreDetails = GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
}
