/*
 * Adapts GlPotAmountInfo's companion invoke to Apollo's ResponseFieldMapper, so this object can be
 * built through the library's mapper interface.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// Maps a response reader to a GlPotAmountInfo object.
class ChannelCardDataQueryGlPotAmountInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ChannelCardDataQuery.GlPotAmountInfo> {
    override fun map(responseReader: ResponseReader): ChannelCardDataQuery.GlPotAmountInfo {
        // Passes the reader through unchanged, so changes to how GlPotAmountInfo fields are read
        // belong in GlPotAmountInfo.invoke.
        return ChannelCardDataQuery.GlPotAmountInfo.invoke(responseReader)
    }
}
