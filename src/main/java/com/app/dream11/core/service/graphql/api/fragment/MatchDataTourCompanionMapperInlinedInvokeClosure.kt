/*
 * Lets a ResponseFieldMapper build a Tour from a response reader by passing the reader to the Tour
 * companion's invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.Tour> {
  /**
   * All parsing happens inside that invoke.
   */
  public override fun map(responseReader: ResponseReader): MatchData.Tour =
      MatchData.Tour.invoke(responseReader)
}
