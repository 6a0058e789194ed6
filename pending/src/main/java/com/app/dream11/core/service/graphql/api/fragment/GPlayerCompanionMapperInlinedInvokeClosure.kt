package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseMapper
import o.ResponseReader

/**
 * Response mapper that builds a whole GPlayer from the reader.
 */
public class GPlayerCompanionMapperInlinedInvokeClosure : ResponseMapper<GPlayer> {
  public override fun map(responseReader: ResponseReader): GPlayer = GPlayer(responseReader)
}
