/*
 * Item parser used by the payment pages list reader: it hands the nested object's ResponseReader
 * to NetBankingPaymentPage.invoke and returns the built page.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NetBankingPaymentPageItemReader :
    Function1<ResponseReader, GetNetBankingConfigQuery.NetBankingPaymentPage> {
    override fun invoke(reader: ResponseReader): GetNetBankingConfigQuery.NetBankingPaymentPage {
        return GetNetBankingConfigQuery.NetBankingPaymentPage.invoke(reader)
    }
}
