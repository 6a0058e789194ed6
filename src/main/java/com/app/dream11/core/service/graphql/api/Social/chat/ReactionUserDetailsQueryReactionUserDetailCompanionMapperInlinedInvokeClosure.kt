/*
 * Adapts the companion invoke of ReactionUserDetail into an Apollo ResponseFieldMapper, so
 * response parsing can build a ReactionUserDetail from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReactionUserDetailsQueryReactionUserDetailCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ReactionUserDetailsQuery.ReactionUserDetail> {
  override fun map(responseReader: ResponseReader): ReactionUserDetailsQuery.ReactionUserDetail {
    // All field reading is delegated; the mapper holds no state.
    return ReactionUserDetailsQuery.ReactionUserDetail.invoke(responseReader)
  }
}
