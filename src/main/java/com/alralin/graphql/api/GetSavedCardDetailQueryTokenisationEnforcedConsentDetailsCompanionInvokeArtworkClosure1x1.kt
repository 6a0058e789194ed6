/*
 * Reads the artwork object nested in the enforced consent details, producing an Artwork2 by
 * passing the ResponseReader directly to Artwork2.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQueryTokenisationEnforcedConsentDetailsCompanionInvokeArtworkClosure1x1 :
        Function1<ResponseReader, GetSavedCardDetailQuery.Artwork2> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork2 =
            GetSavedCardDetailQuery.Artwork2.invoke(reader)
}
