package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Response mapper that builds a GPlayer.Squad straight from the reader.
 */
public class GPlayerSquadCompanionMapperInlinedInvokeClosure : ResponseMapper<GPlayer.Squad> {
  public override fun map(responseReader: ResponseReader): GPlayer.Squad =
      GPlayer.Squad(responseReader)
}
