/*
 * Supplies a stateless function that parses each element of a list field into a
 * GUserTeam.PlayerType.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokePlayerTypeClosure1x1 : Lambda<GUserTeam.PlayerType>(1),
    Function1<ResponseReader.ListItemReader, GUserTeam.PlayerType> {
  /**
   * Passes each element's object reader to the PlayerType companion invoke.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerType =
      reader.readObject<GUserTeam.PlayerType> { GUserTeam.PlayerType.invoke(it) }
}
