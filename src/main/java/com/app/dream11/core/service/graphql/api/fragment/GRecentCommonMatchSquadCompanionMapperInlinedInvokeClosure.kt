/*
 * Adapts Squad.invoke to Apollo's ResponseFieldMapper interface, so code that needs a mapper
 * object can build a Squad from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Squad
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentCommonMatchSquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Squad> {
  override fun map(responseReader: ResponseReader): Squad = Squad.invoke(responseReader)
}
