package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestTeams

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads the ContestTeams fragment shared from the fragment package, delegating to
 * ContestTeams.invoke.
 */
internal object DynamicContestChatCardQueryMyTeamFragmentsCompanionInvokeContestTeamsClosure1x1 :
    (onPlayFromSearch) -> ContestTeams {
  override fun invoke(reader: onPlayFromSearch): ContestTeams = ContestTeams.invoke(reader)
}
