package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Response mapper that builds a GPlayer.Role straight from the reader.
 */
public class GPlayerRoleCompanionMapperInlinedInvokeClosure : ResponseMapper<GPlayer.Role> {
  public override fun map(responseReader: ResponseReader): GPlayer.Role =
      GPlayer.Role(responseReader)
}
