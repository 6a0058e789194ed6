/*
 * Parses one element of a MyTeam list: each call reads a nested object from the ListItemReader and
 * hands its fields to ContestInvokeMyTeamsItem, which builds the MyTeam.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam

import com.apollographql.apollo.api.internal.ResponseReader

internal object DynamicContestChatCardQueryContestCompanionInvokeMyTeamsClosure1x1 :
    (ResponseReader.ListItemReader) -> MyTeam {
  override fun invoke(reader: ResponseReader.ListItemReader): MyTeam = reader.readObject(ContestInvokeMyTeamsItem)
}
