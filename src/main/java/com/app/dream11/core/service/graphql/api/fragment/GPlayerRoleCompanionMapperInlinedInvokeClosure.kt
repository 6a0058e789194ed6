/*
 * Maps a response object to GPlayer.Role by passing the ResponseReader to the Role constructor,
 * which reads the fields itself.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GPlayerRoleCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GPlayer.Role> {
  public override fun map(responseReader: ResponseReader): GPlayer.Role =
      GPlayer.Role(responseReader)
}
