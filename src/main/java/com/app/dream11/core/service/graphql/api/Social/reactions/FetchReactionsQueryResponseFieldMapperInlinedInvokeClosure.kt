/*
 * Adapts Apollo's ResponseFieldMapper to this query by passing the reader straight to the Data
 * companion, which parses the top-level response fields.
 */
package com.app.dream11.core.service.graphql.api.Social.reactions

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class FetchReactionsQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<FetchReactionsQuery.Data> {
    override fun map(responseReader: ResponseReader): FetchReactionsQuery.Data {
        // Holds no state of its own, so every call depends only on the given reader.
        return FetchReactionsQuery.Data.invoke(responseReader)
    }
}
