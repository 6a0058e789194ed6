/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.Tour's companion invoke and returns the Tour it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Tour> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Tour = ContestShareQuery.Tour.invoke(responseReader)
}
