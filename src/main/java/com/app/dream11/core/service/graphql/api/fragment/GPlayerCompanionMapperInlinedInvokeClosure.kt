/*
 * Maps a response object to GPlayer by passing the ResponseReader to the GPlayer constructor,
 * which reads the fields itself.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GPlayerCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GPlayer> {
  public override fun map(responseReader: ResponseReader): GPlayer = GPlayer(responseReader)
}
