package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.SkillScore
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads the SkillScore object by passing the reader to its companion factory.
 */
internal object ProfileQueryUserCompanionInvokeSkillScoreClosure1x1 : Function1<onPlayFromSearch, SkillScore> {
  override fun invoke(reader: onPlayFromSearch): SkillScore = SkillScore.invoke(reader)
}
