package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Response mapper that builds a GPlayer.Role straight from the reader.
 */
public class GPlayerRoleCompanionMapperInlinedInvokeClosure : ResponseMapper<GPlayer.Role> {
  public override fun map(responseReader: ResponseReader): GPlayer.Role =
      GPlayer.Role(responseReader)
}
