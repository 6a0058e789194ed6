/*
 * Builds a FinalAppealDetails value from a ResponseReader by passing the reader unchanged to
 * FinalAppealDetails.invoke and returning the object it constructs.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQueryTokenisationEnforcedConsentDetailsCompanionInvokeFinalAppealDetailsClosure1x1 : Function1<ResponseReader, GetSavedCardDetailQuery.FinalAppealDetails> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.FinalAppealDetails = GetSavedCardDetailQuery.FinalAppealDetails.invoke(reader)
}
