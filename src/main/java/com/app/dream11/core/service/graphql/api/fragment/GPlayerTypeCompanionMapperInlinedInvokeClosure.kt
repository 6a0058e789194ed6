/*
 * Maps a response object to GPlayer.Type by passing the ResponseReader to the Type constructor,
 * which reads the fields itself.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GPlayerTypeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GPlayer.Type> {
  public override fun map(responseReader: ResponseReader): GPlayer.Type =
      GPlayer.Type(responseReader)
}
