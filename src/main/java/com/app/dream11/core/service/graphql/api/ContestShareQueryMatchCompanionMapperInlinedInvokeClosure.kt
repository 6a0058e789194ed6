/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.Match's companion invoke and returns the Match it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Match> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Match = ContestShareQuery.Match.invoke(responseReader)
}
