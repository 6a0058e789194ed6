/*
 * Parses one entry of the payment pages list into a PaymentPage: the ListItemReader opens the
 * entry as an object, and OtpPaymentPageItemReader reads its fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetOTPReadConfigQueryOtpReadConfigCompanionInvokePaymentPagesClosure1x1 :
    Function1<ResponseReader.ListItemReader, GetOTPReadConfigQuery.PaymentPage> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetOTPReadConfigQuery.PaymentPage {
        // Reads the list item as a nested object.
        return reader.readObject<GetOTPReadConfigQuery.PaymentPage>(OtpPaymentPageItemReader)
    }
}
