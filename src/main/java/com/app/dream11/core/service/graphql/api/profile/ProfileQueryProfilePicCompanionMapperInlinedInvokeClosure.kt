/*
 * Exposes the companion invoke of ProfileQuery.ProfilePic as an Apollo ResponseFieldMapper, and
 * each map call hands its reader directly to that invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryProfilePicCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.ProfilePic> {
  override fun map(reader: ResponseReader): ProfileQuery.ProfilePic =
      ProfileQuery.ProfilePic.invoke(reader)
}
