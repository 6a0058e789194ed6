/*
 * Adapts Tour.invoke to Apollo's ResponseFieldMapper interface, so code that needs a mapper object
 * can build a Tour from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Tour
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentCommonMatchTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Tour> {
  override fun map(responseReader: ResponseReader): Tour = Tour.invoke(responseReader)
}
