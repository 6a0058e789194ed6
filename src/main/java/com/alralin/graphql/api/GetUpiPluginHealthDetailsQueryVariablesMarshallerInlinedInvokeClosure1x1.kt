/*
 * Writes the health details query's variables: the two keys as strings, then bankList and pspList
 * as string lists whose items come from BankListWriter and PspListWriter, each built around this
 * query.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetUpiPluginHealthDetailsQueryVariablesMarshallerInlinedInvokeClosure1x1(
    internal val query: GetUpiPluginHealthDetailsQuery
) : InputFieldMarshaller {

    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", query.merchantKey)
        writer.writeString("accountKey", query.accountKey)
        writer.writeList("bankList", BankListWriter(query))
        writer.writeList("pspList", PspListWriter(query))
    }
}
