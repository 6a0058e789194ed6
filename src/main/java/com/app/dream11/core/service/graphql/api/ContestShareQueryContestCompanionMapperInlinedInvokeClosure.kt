/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.Contest's companion invoke and returns the Contest it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryContestCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Contest> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Contest = ContestShareQuery.Contest.invoke(responseReader)
}
