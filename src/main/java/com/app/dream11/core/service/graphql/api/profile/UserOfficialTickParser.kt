/*
 * Parses one OfficialTick through its companion invoke; used as the nested-object reader for each
 * official-tick list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickParser : (ResponseReader) -> MiniProfileQuery.OfficialTick {
  override operator fun invoke(reader: ResponseReader): MiniProfileQuery.OfficialTick =
      MiniProfileQuery.OfficialTick.invoke(reader)
}
