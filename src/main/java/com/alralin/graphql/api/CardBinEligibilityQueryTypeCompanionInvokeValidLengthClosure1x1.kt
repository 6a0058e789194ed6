/*
 * Reads a single list element as an Int through the list item reader, for integer list fields.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryTypeCompanionInvokeValidLengthClosure1x1 : Function1<ResponseReader.ListItemReader, Int> {
    override fun invoke(reader: ResponseReader.ListItemReader): Int {
        return reader.readInt()
    }
}
