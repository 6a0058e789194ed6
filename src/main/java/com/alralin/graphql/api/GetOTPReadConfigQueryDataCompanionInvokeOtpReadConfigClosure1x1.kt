/*
 * Wraps OtpReadConfig.invoke as a function object: invoke passes the given ResponseReader straight
 * through and returns the parsed OtpReadConfig.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetOTPReadConfigQueryDataCompanionInvokeOtpReadConfigClosure1x1 :
    Function1<ResponseReader, GetOTPReadConfigQuery.OtpReadConfig> {
    override fun invoke(reader: ResponseReader): GetOTPReadConfigQuery.OtpReadConfig {
        return GetOTPReadConfigQuery.OtpReadConfig.invoke(reader)
    }
}
