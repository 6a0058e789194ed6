/*
 * Reads one artwork list item as an object: readObject hands a nested ResponseReader to
 * TypeArtworkItemReader, which builds the GetSavedCardDetailQuery.Artwork returned here.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQueryTypeCompanionInvokeArtworkClosure1x1 : Function1<ResponseReader.ListItemReader, GetSavedCardDetailQuery.Artwork> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetSavedCardDetailQuery.Artwork = reader.readObject(TypeArtworkItemReader)
}
