package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * A [onPlayFromUri] that reads the [onPlayFromSearch] fields into [GetOTPReadConfigQuery.Data].
 */
class GetOTPReadConfigQueryResponseFieldMapperInlinedInvokeClosure :
    onPlayFromUri<GetOTPReadConfigQuery.Data> {
    override fun map(responseReader: onPlayFromSearch): GetOTPReadConfigQuery.Data {
        // Top-level fields are read by the companion invoke.
        return GetOTPReadConfigQuery.Data.invoke(responseReader)
    }
}
