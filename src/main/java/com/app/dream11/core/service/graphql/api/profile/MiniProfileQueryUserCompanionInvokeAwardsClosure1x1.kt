/*
 * Reads User's nested Awards object by passing the reader unchanged to Awards' companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object MiniProfileQueryUserCompanionInvokeAwardsClosure1x1 : (ResponseReader) -> MiniProfileQuery.Awards {
  override operator fun invoke(reader: ResponseReader): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(reader)
}
