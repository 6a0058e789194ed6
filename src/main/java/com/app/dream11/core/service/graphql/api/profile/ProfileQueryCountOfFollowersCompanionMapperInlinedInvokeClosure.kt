/*
 * Adapts ProfileQuery.CountOfFollowers' companion invoke to Apollo's ResponseFieldMapper, so a
 * mapper-based caller can build a CountOfFollowers value from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ProfileQueryCountOfFollowersCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.CountOfFollowers> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowers =
      ProfileQuery.CountOfFollowers.invoke(responseReader)
}
