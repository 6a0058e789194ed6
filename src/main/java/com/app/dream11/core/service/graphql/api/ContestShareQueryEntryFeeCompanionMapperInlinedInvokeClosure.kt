/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.EntryFee's companion invoke and returns the EntryFee it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQueryEntryFeeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.EntryFee> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.EntryFee = ContestShareQuery.EntryFee.invoke(responseReader)
}
