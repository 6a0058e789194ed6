/*
 * Adapts ProfileQuery.CommonMatchesStats' companion invoke to Apollo's ResponseFieldMapper, so a
 * mapper-based caller can build a CommonMatchesStats value from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ProfileQueryCommonMatchesStatsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.CommonMatchesStats> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatchesStats =
      ProfileQuery.CommonMatchesStats.invoke(responseReader)
}
