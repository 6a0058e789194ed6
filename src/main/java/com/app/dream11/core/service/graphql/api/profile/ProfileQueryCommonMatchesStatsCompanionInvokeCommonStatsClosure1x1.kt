/*
 * Reads each common-stats list item as a nested object, and CommonMatchesStatFromReader builds the
 * ProfileQuery.CommonStat from that object's reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryCommonMatchesStatsCompanionInvokeCommonStatsClosure1x1 : Function1<ResponseReader.ListItemReader, ProfileQuery.CommonStat> {
  // Reads the list item as a nested object
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CommonStat = reader.readObject(
      CommonMatchesStatFromReader)
}
