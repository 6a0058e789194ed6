package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseDataMapper
import com.apollographql.apollo.api.internal.ResponseReader as ResponseDataReader

// Maps the query response to its Data object.
class ChannelCardDataQueryResponseFieldMapperInlinedInvokeClosure : ResponseDataMapper<ChannelCardDataQuery.Data> {
    /**
     * Entry point for mapping this query's response, through the Data companion factory.
     */
    override fun map(responseReader: ResponseDataReader): ChannelCardDataQuery.Data {
        return ChannelCardDataQuery.Data.invoke(responseReader)
    }
}
