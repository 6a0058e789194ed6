/*
 * Adapts ProfileQuery.CountOfFollowing's companion invoke to Apollo's ResponseFieldMapper, so a
 * mapper-based caller can build a CountOfFollowing value from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ProfileQueryCountOfFollowingCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.CountOfFollowing> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowing =
      ProfileQuery.CountOfFollowing.invoke(responseReader)
}
