/*
 * Supplies a stateless function that parses each element of a list field into a
 * GUserTeam.TeamCardBackground.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokeTeamCardBackgroundClosure1x1 :
    Lambda<GUserTeam.TeamCardBackground>(1),
    Function1<ResponseReader.ListItemReader, GUserTeam.TeamCardBackground> {
  /**
   * Works like the NewTeamCardBackground closure, but builds the distinct TeamCardBackground type.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamCardBackground =
      reader.readObject<GUserTeam.TeamCardBackground> { GUserTeam.TeamCardBackground.invoke(it) }
}
