/*
 * Parses one MyTeam via MyTeam.invoke; the MyTeams list closure hands it to readObject for every
 * list item.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery.MyTeam

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInvokeMyTeamsItem :
    (ResponseReader) -> MyTeam {
  override fun invoke(reader: ResponseReader): MyTeam = MyTeam.invoke(reader)
}
