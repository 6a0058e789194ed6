package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokeTeamCardBackgroundClosure1x1 :
    Lambda<GUserTeam.TeamCardBackground>(1),
    Function1<onPlayFromSearch.ListItemReader, GUserTeam.TeamCardBackground> {
  /**
   * Item reader is opened with readObject before the companion invoke reads its fields.
   */
  override fun invoke(reader: onPlayFromSearch.ListItemReader): GUserTeam.TeamCardBackground =
      reader.readObject<GUserTeam.TeamCardBackground> { GUserTeam.TeamCardBackground.invoke(it) }
}
