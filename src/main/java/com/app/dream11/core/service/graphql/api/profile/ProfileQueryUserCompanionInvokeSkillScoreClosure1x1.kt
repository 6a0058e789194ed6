/*
 * Passes a response reader straight to SkillScore.invoke, so the nested skill score object can be
 * read where a reader-to-value function is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.SkillScore
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeSkillScoreClosure1x1 : Function1<ResponseReader, SkillScore> {
  override fun invoke(reader: ResponseReader): SkillScore = SkillScore.invoke(reader)
}
