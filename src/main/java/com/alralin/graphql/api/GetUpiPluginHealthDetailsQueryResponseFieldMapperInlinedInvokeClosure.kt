/*
 * Maps a whole response of the health details query to its Data value by handing the reader to the
 * Data companion's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetUpiPluginHealthDetailsQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetUpiPluginHealthDetailsQuery.Data> {

    override fun map(responseReader: ResponseReader): GetUpiPluginHealthDetailsQuery.Data {
        return GetUpiPluginHealthDetailsQuery.Data.Companion.invoke(responseReader)
    }
}
