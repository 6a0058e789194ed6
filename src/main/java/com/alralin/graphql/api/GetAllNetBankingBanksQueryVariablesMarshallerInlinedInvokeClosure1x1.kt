/*
 * Writes the GetAllNetBankingBanksQuery variables into an input field writer. The four required
 * strings are written on every call, and base64Request is written only when its optional value is
 * defined.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetAllNetBankingBanksQueryVariablesMarshallerInlinedInvokeClosure1x1(
        private val query: GetAllNetBankingBanksQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", query.merchantKey)
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("customerId", query.customerId)
        writer.writeString("checksum", query.checksum)
        // A defined base64Request is passed on even when its value is null, while an undefined one
        // is left out of the variables entirely.
        if (query.base64Request.defined) {
            writer.writeString("base64Request", query.base64Request.value)
        }
    }
}
