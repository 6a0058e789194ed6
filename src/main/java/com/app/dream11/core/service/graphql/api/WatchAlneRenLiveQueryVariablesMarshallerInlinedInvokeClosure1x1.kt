/*
 * Writes the query's variables into an InputFieldWriter, always writing site and matchId, and
 * isVideoEnabled only when set.
 */
package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class WatchAlneRenLiveQueryVariablesMarshallerInlinedInvokeClosure1x1(private val query: WatchAlneRenLiveQuery) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("site", query.site)
        writer.writeInt("matchId", query.matchId)
        // An undefined Input leaves the isVideoEnabled variable out entirely instead of writing a
        // null value.
        if (query.isVideoEnabled.defined) {
            writer.writeBoolean("isVideoEnabled", query.isVideoEnabled.value)
        }
    }
}
