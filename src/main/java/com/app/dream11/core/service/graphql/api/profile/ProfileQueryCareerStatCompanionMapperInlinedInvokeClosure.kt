/*
 * Adapts ProfileQuery.CareerStat's companion invoke to Apollo's ResponseFieldMapper, so a
 * mapper-based caller can build a CareerStat from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ProfileQueryCareerStatCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.CareerStat> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(responseReader)
}
