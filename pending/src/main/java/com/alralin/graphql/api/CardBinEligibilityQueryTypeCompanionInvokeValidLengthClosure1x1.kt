package com.alralin.graphql.api

import o.ResponseReader

internal object CardBinEligibilityQueryTypeCompanionInvokeValidLengthClosure1x1 : Function1<ResponseReader.ObjectReader, Int?> {
    override fun invoke(reader: ResponseReader.ObjectReader): Int? {
        // Reads one list element as an Int, which may be null.
        return reader.readInt()
    }
}
