package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseDataMapper
import com.apollographql.apollo.api.internal.ResponseReader as ResponseDataReader

// Maps the query response to its Data object.
class ChannelAndConnectionInfoQueryResponseFieldMapperInlinedInvokeClosure : ResponseDataMapper<ChannelAndConnectionInfoQuery.Data> {
    /**
     * Builds the root Data for this query from the whole response, through the Data companion
     * factory.
     */
    override fun map(responseReader: ResponseDataReader): ChannelAndConnectionInfoQuery.Data {
        return ChannelAndConnectionInfoQuery.Data.invoke(responseReader)
    }
}
