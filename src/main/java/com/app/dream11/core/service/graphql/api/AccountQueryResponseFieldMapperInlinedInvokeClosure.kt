/*
 * Maps a whole AccountQuery response into AccountQuery.Data; map keeps no state and hands the
 * reader straight to AccountQuery.Data.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AccountQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<AccountQuery.Data> {
  override fun map(responseReader: ResponseReader): AccountQuery.Data =
      AccountQuery.Data.invoke(responseReader)
}
