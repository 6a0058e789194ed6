package com.app.dream11.core.service.graphql.api.Social.reactions

import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one artwork object from a list item of the response.
internal object FetchReactionsQueryFetchReactionCompanionInvokeArtworkClosure1x1 :
    Function1<ResponseReader.ListItemReader, FetchReactionsQuery.Artwork> {
    /**
     * Called once per list item; the reader is scoped to that item, so Artwork.invoke sees only
     * its own fields.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): FetchReactionsQuery.Artwork {
        // Delegates object parsing to Artwork's companion, keeping field names and types defined
        // in one place.
        return reader.readObject(FetchReactionsQuery.Artwork.Companion::invoke)
    }
}
