/*
 * Wraps NetBankingConfig.invoke as a reusable function object: invoke hands the given
 * ResponseReader straight to it and returns the parsed NetBankingConfig.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetNetBankingConfigQueryDataCompanionInvokeNetBankingConfigClosure1x1 :
    Function1<ResponseReader, GetNetBankingConfigQuery.NetBankingConfig> {
    override fun invoke(reader: ResponseReader): GetNetBankingConfigQuery.NetBankingConfig {
        return GetNetBankingConfigQuery.NetBankingConfig.invoke(reader)
    }
}
