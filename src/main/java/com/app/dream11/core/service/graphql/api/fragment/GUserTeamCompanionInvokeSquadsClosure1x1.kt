/*
 * Gives list parsing a stateless function that builds a GUserTeam.Squad from each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokeSquadsClosure1x1 : Lambda<GUserTeam.Squad>(1),
    Function1<ResponseReader.ListItemReader, GUserTeam.Squad> {
  /**
   * The companion invoke reads the element's own object fields.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Squad =
      reader.readObject<GUserTeam.Squad> { GUserTeam.Squad.invoke(it) }
}
