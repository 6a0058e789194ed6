/*
 * Reads the nested User object of Data by passing the reader unchanged to User's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object MiniProfileQueryDataCompanionInvokeUserClosure1x1 : (ResponseReader) -> MiniProfileQuery.User {
  override operator fun invoke(reader: ResponseReader): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(reader)
}
