/*
 * Exposes Data parsing as a ResponseFieldMapper; map passes the reader straight to Data's
 * companion invoke and returns whatever it builds.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class MiniProfileQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Data =
      MiniProfileQuery.Data.invoke(responseReader)
}
