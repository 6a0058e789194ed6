/*
 * Exposes the companion invoke of ProfileQuery.OfficialTick as an Apollo ResponseFieldMapper, and
 * each map call hands its reader directly to that invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryOfficialTickCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.OfficialTick> {
  override fun map(reader: ResponseReader): ProfileQuery.OfficialTick =
      ProfileQuery.OfficialTick.invoke(reader)
}
