/*
 * Reads one element of an integer list and returns it as an Int through readInt.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecommendedProfileCompanionInvokeIndexClosure1x1 : (ResponseReader.ListItemReader) -> Int {
  override operator fun invoke(reader: ResponseReader.ListItemReader): Int = reader.readInt()
}
