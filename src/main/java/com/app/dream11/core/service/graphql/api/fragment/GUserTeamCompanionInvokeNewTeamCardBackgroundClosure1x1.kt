/*
 * Supplies a stateless function that turns each list element into a
 * GUserTeam.NewTeamCardBackground.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokeNewTeamCardBackgroundClosure1x1 :
    Lambda<GUserTeam.NewTeamCardBackground>(1),
    Function1<ResponseReader.ListItemReader, GUserTeam.NewTeamCardBackground> {
  /**
   * The item reader gives readObject's lambda a reader for that element, and the companion invoke
   * parses it.
   */
  override fun invoke(reader: ResponseReader.ListItemReader):
      GUserTeam.NewTeamCardBackground =
      reader.readObject<GUserTeam.NewTeamCardBackground> { GUserTeam.NewTeamCardBackground.invoke(it) }
}
