/*
 * Wraps VerifyAndUpdateTxn's invoke factory as a singleton function object, usable wherever a
 * ResponseReader-to-object lambda is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object VerifyAndUpdateTxnMutationDataCompanionInvokeVerifyAndUpdateTxnClosure1x1 :
    (ResponseReader) -> VerifyAndUpdateTxnMutation.VerifyAndUpdateTxn {
    override fun invoke(reader: ResponseReader): VerifyAndUpdateTxnMutation.VerifyAndUpdateTxn =
            VerifyAndUpdateTxnMutation.VerifyAndUpdateTxn.invoke(reader)
}
