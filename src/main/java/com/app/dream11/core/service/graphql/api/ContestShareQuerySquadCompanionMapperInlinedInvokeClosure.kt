/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.Squad's companion invoke and returns the Squad it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Squad> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Squad = ContestShareQuery.Squad.invoke(responseReader)
}
