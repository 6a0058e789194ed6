/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.Data's companion invoke and returns the Data it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Data> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Data = ContestShareQuery.Data.invoke(responseReader)
}
