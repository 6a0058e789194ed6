package com.alralin.graphql.api

import o.onPlayFromSearch

/**
 * Element reader for the payment pages list, applied once per entry.
 */
internal object GetOTPReadConfigQueryOtpReadConfigCompanionInvokePaymentPagesClosure1x1 :
    Function1<onPlayFromSearch.Instrument, GetOTPReadConfigQuery.PaymentPage> {
    override fun invoke(reader: onPlayFromSearch.Instrument): GetOTPReadConfigQuery.PaymentPage {
        // Reads the list item as a nested object.
        return reader.`$values`<GetOTPReadConfigQuery.PaymentPage>(OtpPaymentPageItemReader)
    }
}
