/*
 * Exposes the companion invoke of ReactionUserDetailsQuery.Data as an Apollo ResponseFieldMapper,
 * turning a response reader into the query's Data.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReactionUserDetailsQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<ReactionUserDetailsQuery.Data> {
  override fun map(responseReader: ResponseReader): ReactionUserDetailsQuery.Data {
    // Reading is delegated entirely to Data.invoke.
    return ReactionUserDetailsQuery.Data.invoke(responseReader)
  }
}
