/*
 * Maps a response object to GPlayer.Fragments by passing the ResponseReader to the Fragments
 * constructor, which reads the fragment data itself.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GPlayerFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GPlayer.Fragments> {
  public override fun map(responseReader: ResponseReader): GPlayer.Fragments =
      GPlayer.Fragments(responseReader)
}
