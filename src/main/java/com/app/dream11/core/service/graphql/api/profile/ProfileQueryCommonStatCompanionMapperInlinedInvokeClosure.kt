/*
 * Adapts ProfileQuery.CommonStat's companion invoke to Apollo's ResponseFieldMapper, so a
 * mapper-based caller can build a CommonStat straight from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ProfileQueryCommonStatCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.CommonStat> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(responseReader)
}
