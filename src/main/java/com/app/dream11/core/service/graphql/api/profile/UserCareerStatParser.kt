/*
 * Parses one CareerStat through its companion invoke; used as the nested-object reader for each
 * career-stats list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatParser : (ResponseReader) -> MiniProfileQuery.CareerStat {
  override operator fun invoke(reader: ResponseReader): MiniProfileQuery.CareerStat =
      MiniProfileQuery.CareerStat.invoke(reader)
}
