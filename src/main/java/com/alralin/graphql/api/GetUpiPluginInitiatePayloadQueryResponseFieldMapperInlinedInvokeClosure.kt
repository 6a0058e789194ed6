/*
 * Maps a whole response of the initiate payload query to its Data value by handing the reader to
 * the Data companion's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetUpiPluginInitiatePayloadQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetUpiPluginInitiatePayloadQuery.Data> {

    override fun map(responseReader: ResponseReader): GetUpiPluginInitiatePayloadQuery.Data {
        return GetUpiPluginInitiatePayloadQuery.Data.Companion.invoke(responseReader)
    }
}
