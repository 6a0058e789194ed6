/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.Flag's companion invoke and returns the Flag it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Flag> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(responseReader)
}
