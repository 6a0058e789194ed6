/*
 * Reads the artwork object nested in the know-more details, producing an Artwork1 by passing the
 * ResponseReader directly to Artwork1.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQueryTokenisationKnowMoreDetailsCompanionInvokeArtworkClosure1x1 :
        Function1<ResponseReader, GetSavedCardDetailQuery.Artwork1> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Artwork1 =
            GetSavedCardDetailQuery.Artwork1.invoke(reader)
}
