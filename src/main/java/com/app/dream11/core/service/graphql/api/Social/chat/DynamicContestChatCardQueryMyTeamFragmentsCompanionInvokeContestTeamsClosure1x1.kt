/*
 * Wraps the ContestTeams fragment's invoke as a (ResponseReader) -> ContestTeams singleton that
 * reads that fragment's fields from the given reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestTeams

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicContestChatCardQueryMyTeamFragmentsCompanionInvokeContestTeamsClosure1x1 :
    (ResponseReader) -> ContestTeams {
  override fun invoke(reader: ResponseReader): ContestTeams = ContestTeams.invoke(reader)
}
