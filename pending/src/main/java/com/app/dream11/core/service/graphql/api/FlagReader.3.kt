/*
 * Wraps Flag.invoke as a function from ResponseReader to Flag, so it can be passed where one is
 * expected.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagReader : (ResponseReader) -> Flag {
  override fun invoke(reader: ResponseReader): Flag = Flag.invoke(reader)
}
