/*
 * Exposes GRecentCommonMatch.invoke through Apollo's ResponseFieldMapper interface, so the whole
 * GRecentCommonMatch fragment can be read by code that expects a mapper.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentCommonMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecentCommonMatch> {
  public override fun map(responseReader: ResponseReader): GRecentCommonMatch = GRecentCommonMatch.invoke(responseReader)
}
