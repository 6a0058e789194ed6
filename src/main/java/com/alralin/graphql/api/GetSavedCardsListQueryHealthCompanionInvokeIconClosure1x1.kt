/*
 * Builds a GetSavedCardsListQuery.Icon by passing the given ResponseReader straight to the Icon
 * constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardsListQueryHealthCompanionInvokeIconClosure1x1 : Function1<ResponseReader, GetSavedCardsListQuery.Icon> {
  override fun invoke(reader: ResponseReader): GetSavedCardsListQuery.Icon = GetSavedCardsListQuery.Icon(reader)
}
