/*
 * Adapts ChannelCardDataQuery.Data's companion invoke to Apollo's ResponseFieldMapper, so the
 * parser can request the top-level Data object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps a response reader to a Data object.
class ChannelCardDataQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ChannelCardDataQuery.Data> {
    override fun map(responseReader: ResponseReader): ChannelCardDataQuery.Data {
        // Passes the reader through unchanged, leaving all reading of the response fields to
        // Data.invoke.
        return ChannelCardDataQuery.Data.invoke(responseReader)
    }
}
