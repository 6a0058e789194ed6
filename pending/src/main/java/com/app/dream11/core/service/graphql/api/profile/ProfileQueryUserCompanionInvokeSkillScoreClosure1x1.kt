package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.SkillScore
import o.onPlayFromSearch

/**
 * Reads the SkillScore object by passing the reader to its companion factory.
 */
internal object ProfileQueryUserCompanionInvokeSkillScoreClosure1x1 : Function1<onPlayFromSearch, SkillScore> {
  override fun invoke(reader: onPlayFromSearch): SkillScore = SkillScore.invoke(reader)
}
