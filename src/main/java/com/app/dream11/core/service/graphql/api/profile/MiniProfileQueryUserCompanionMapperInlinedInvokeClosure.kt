/*
 * Exposes User parsing as a ResponseFieldMapper; map hands the reader to User.invoke, the same
 * call MiniProfileQueryDataCompanionInvokeUserClosure1x1 makes for Data's nested user.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the User companion parser to the ResponseFieldMapper interface.
 */
class MiniProfileQueryUserCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.User> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(responseReader)
}
