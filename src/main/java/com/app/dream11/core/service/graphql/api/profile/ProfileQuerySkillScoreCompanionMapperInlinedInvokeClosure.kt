/*
 * Exposes the companion invoke of ProfileQuery.SkillScore as an Apollo ResponseFieldMapper, and
 * each map call forwards its reader unchanged to that invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQuerySkillScoreCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.SkillScore> {
  override fun map(reader: ResponseReader): ProfileQuery.SkillScore =
      ProfileQuery.SkillScore.invoke(reader)
}
