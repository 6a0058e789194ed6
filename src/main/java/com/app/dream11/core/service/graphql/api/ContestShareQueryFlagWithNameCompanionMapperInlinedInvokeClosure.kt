/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.FlagWithName's companion invoke and returns the FlagWithName it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryFlagWithNameCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.FlagWithName> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.FlagWithName = ContestShareQuery.FlagWithName.invoke(responseReader)
}
