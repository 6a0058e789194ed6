package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads one MyTeam element from an object reader, used per list item by the list closure.
 */
internal object ContestInvokeMyTeamsItem :
    (onPlayFromSearch) -> MyTeam {
  override fun invoke(reader: onPlayFromSearch): MyTeam = MyTeam.invoke(reader)
}
