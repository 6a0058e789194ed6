/*
 * ResponseFieldMapper for the query's top-level Data: map passes the reader straight to Data's
 * companion invoke and returns the built value unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data {
    return ContestListForGroupQuery.Data.invoke(responseReader)
  }
}
