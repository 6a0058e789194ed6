/*
 * A stateless singleton that works as a (ResponseReader) -> SkillScoreTotal function; it adds no
 * logic and leaves all field parsing to SkillScoreTotal.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

// Reads the skillScoreTotal object of a user.
internal object MiniProfileQueryUserCompanionInvokeSkillScoreTotalClosure1x1 : Function1<ResponseReader, MiniProfileQuery.SkillScoreTotal> {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.SkillScoreTotal = MiniProfileQuery.SkillScoreTotal.invoke(reader)
}
