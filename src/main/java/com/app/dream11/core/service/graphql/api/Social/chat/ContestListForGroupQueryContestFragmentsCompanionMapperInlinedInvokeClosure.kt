/*
 * Exposes Contest.Fragments parsing as a ResponseFieldMapper; each map call delegates to the
 * Fragments companion invoke with the same reader and returns its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryContestFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.Contest.Fragments> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest.Fragments {
    return ContestListForGroupQuery.Contest.Fragments.invoke(responseReader)
  }
}
