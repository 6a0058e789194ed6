/*
 * Parses one nested OTP payment page by passing its ResponseReader to PaymentPage.invoke, for the
 * list item reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OtpPaymentPageItemReader : Function1<ResponseReader, GetOTPReadConfigQuery.PaymentPage> {
    override fun invoke(reader: ResponseReader): GetOTPReadConfigQuery.PaymentPage {
        return GetOTPReadConfigQuery.PaymentPage.invoke(reader)
    }
}
