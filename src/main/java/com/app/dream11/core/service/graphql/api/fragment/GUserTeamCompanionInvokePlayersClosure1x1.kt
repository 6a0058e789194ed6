/*
 * Supplies a stateless function that parses each element of a list field into a GUserTeam.Player.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokePlayersClosure1x1 : Lambda<GUserTeam.Player>(1),
    Function1<ResponseReader.ListItemReader, GUserTeam.Player> {
  /**
   * Each element's reader goes to the Player companion invoke.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Player =
      reader.readObject<GUserTeam.Player> { GUserTeam.Player.invoke(it) }
}
