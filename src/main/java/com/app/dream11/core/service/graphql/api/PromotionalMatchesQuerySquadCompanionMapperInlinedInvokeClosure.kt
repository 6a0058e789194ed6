/*
 * Acts as the ResponseFieldMapper for Squad by handing each incoming reader to the Squad companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.Squad> {
  /**
   * Holds no fields, so the result depends only on the supplied reader.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Squad = PromotionalMatchesQuery.Squad.invoke(responseReader)
}
