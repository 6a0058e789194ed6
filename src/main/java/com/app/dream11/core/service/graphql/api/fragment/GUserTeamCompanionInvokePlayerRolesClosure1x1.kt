/*
 * Supplies a stateless function that parses each element of a list field into a
 * GUserTeam.PlayerRole.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokePlayerRolesClosure1x1 : Lambda<GUserTeam.PlayerRole>(1),
    Function1<ResponseReader.ListItemReader, GUserTeam.PlayerRole> {
  /**
   * Passes each element's object reader to the PlayerRole companion invoke.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerRole =
      reader.readObject<GUserTeam.PlayerRole> { GUserTeam.PlayerRole.invoke(it) }
}
