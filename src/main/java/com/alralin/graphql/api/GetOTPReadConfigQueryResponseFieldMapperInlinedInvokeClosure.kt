/*
 * Supplies the top-level response mapping for the OTP read config query: map hands the whole
 * ResponseReader to Data.invoke, which builds the Data result.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * A [ResponseFieldMapper] that reads the [ResponseReader] fields into [GetOTPReadConfigQuery.Data].
 */
class GetOTPReadConfigQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<GetOTPReadConfigQuery.Data> {
    override fun map(responseReader: ResponseReader): GetOTPReadConfigQuery.Data {
        return GetOTPReadConfigQuery.Data.invoke(responseReader)
    }
}
