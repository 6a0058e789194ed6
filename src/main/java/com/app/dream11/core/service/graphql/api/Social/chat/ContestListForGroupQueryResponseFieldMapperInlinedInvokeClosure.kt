/*
 * Top-level ResponseFieldMapper for the query's response; map passes the reader to Data's
 * companion invoke, exactly as the Data mapper does.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.Data> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Data {
    return ContestListForGroupQuery.Data.invoke(responseReader)
  }
}
