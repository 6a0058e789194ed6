/*
 * Adapts ProfileQuery.Badges' companion invoke to Apollo's ResponseFieldMapper, building a Badges
 * value straight from the given response reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ProfileQueryBadgesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.Badges> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Badges = ProfileQuery.Badges.invoke(
      responseReader)
}
