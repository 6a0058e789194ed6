/*
 * ResponseFieldMapper for the whole DynamicContestChatCardQuery.Data result; map forwards the
 * reader to Data.invoke and returns what it builds, adding no logic.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class DynamicContestChatCardQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<DynamicContestChatCardQuery.Data> {
  override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Data =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}
