/*
 * Response mapper that produces a ContestItem.Match by passing the reader unchanged to the Match
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestItem.Match> {
  override fun map(responseReader: ResponseReader): ContestItem.Match =
      ContestItem.Match.invoke(responseReader)
}
