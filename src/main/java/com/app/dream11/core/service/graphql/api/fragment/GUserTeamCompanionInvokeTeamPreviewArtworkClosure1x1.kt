/*
 * Supplies a stateless function that parses each element of a list field into a
 * GUserTeam.TeamPreviewArtwork.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.internal.Lambda
import kotlin.Function1
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a nested object.
internal object GUserTeamCompanionInvokeTeamPreviewArtworkClosure1x1 :
    Lambda<GUserTeam.TeamPreviewArtwork>(1),
    Function1<ResponseReader.ListItemReader, GUserTeam.TeamPreviewArtwork> {
  /**
   * readObject passes the element's reader to the TeamPreviewArtwork companion invoke and returns
   * its result.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamPreviewArtwork =
      reader.readObject<GUserTeam.TeamPreviewArtwork> { GUserTeam.TeamPreviewArtwork.invoke(it) }
}
