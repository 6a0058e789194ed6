/*
 * Serializes OTP payment pages into a response list, writing each page as an object through its
 * marshaller, in list order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetOTPReadConfigQueryOtpReadConfigMarshallerClosure1x1 :
    Function2<List<GetOTPReadConfigQuery.PaymentPage>?,
    ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetOTPReadConfigQuery.PaymentPage>?, listItemWriter:
    ResponseWriter.ListItemWriter) {
        // With a null list, no items are written.
        list?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
