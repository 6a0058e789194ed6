/*
 * A single shared reader function for the consent details object: it passes the ResponseReader
 * untouched to TokenisationEnforcedConsentDetails.invoke, so all field parsing happens there.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQuerySavedCardCompanionInvokeTokenisationEnforcedConsentDetailsClosure1x1 : Function1<ResponseReader, GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails = GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
