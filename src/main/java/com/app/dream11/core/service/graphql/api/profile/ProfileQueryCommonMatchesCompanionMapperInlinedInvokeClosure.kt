/*
 * Adapts ProfileQuery.CommonMatches' companion invoke to Apollo's ResponseFieldMapper, so a
 * mapper-based caller can build a CommonMatches from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ProfileQueryCommonMatchesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.CommonMatches> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(responseReader)
}
