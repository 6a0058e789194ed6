/*
 * Builds a GetSavedCardDetailQuery.SavedCard from a ResponseReader by passing the reader unchanged
 * to SavedCard.invoke and returning its result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQueryDataCompanionInvokeSavedCardClosure1x1 : Function1<ResponseReader, GetSavedCardDetailQuery.SavedCard> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.SavedCard = GetSavedCardDetailQuery.SavedCard.invoke(reader)
}
