/*
 * Adapts PromotionalMatchesQuery.Flag.invoke into a singleton function that builds a Flag from a
 * ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagReader : Function1<ResponseReader, PromotionalMatchesQuery.Flag> {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Flag  = PromotionalMatchesQuery.Flag.invoke(reader)
}
