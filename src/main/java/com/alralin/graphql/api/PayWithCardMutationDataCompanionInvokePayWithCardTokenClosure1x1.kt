/*
 * Wraps PayWithCardMutation.PayWithCardToken.invoke as a function object that builds a
 * PayWithCardToken from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PayWithCardMutationDataCompanionInvokePayWithCardTokenClosure1x1 : (ResponseReader) -> PayWithCardMutation.PayWithCardToken {
    override fun invoke(reader: ResponseReader): PayWithCardMutation.PayWithCardToken = PayWithCardMutation.PayWithCardToken.invoke(reader)
}
