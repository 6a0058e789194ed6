/*
 * Writes the GetNetBakingBanksQuery variables into an input field writer in a fixed order. The
 * optional bankType and base64Request are written only when they are defined.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetNetBakingBanksQueryVariablesMarshallerInlinedInvokeClosure1x1(
        private val query: GetNetBakingBanksQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", query.merchantKey)
        writer.writeString("accountKey", query.accountKey)
        writer.writeString("customerId", query.customerId)
        if (query.bankType.defined) {
            // bankType is sent as its rawValue string, so a bankType that is defined but null is
            // written as null.
            writer.writeString("bankType", query.bankType.value?.rawValue)
        }
        writer.writeString("checksum", query.checksum)
        // The same rule as bankType applies here: an undefined value is omitted, and a defined one
        // is written even when it is null.
        if (query.base64Request.defined) {
            writer.writeString("base64Request", query.base64Request.value)
        }
    }
}
