package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Response mapper that builds a GPlayer.Type straight from the reader.
 */
public class GPlayerTypeCompanionMapperInlinedInvokeClosure : ResponseMapper<GPlayer.Type> {
  public override fun map(responseReader: ResponseReader): GPlayer.Type =
      GPlayer.Type(responseReader)
}
