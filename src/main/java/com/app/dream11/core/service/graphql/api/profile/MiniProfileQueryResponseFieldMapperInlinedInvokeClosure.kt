/*
 * Apollo response mapper that builds MiniProfileQuery.Data from a ResponseReader by handing the
 * whole read to Data.invoke; it keeps no state.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MiniProfileQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.Data> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Data = MiniProfileQuery.Data.invoke(responseReader)
}
