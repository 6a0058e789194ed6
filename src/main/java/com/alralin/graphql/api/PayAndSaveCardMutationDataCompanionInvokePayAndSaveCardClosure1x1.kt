/*
 * Wraps PayAndSaveCardMutation.PayAndSaveCard.invoke as a function object, so a ResponseReader can
 * be turned into a PayAndSaveCard wherever a function value is expected.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PayAndSaveCardMutationDataCompanionInvokePayAndSaveCardClosure1x1 : (ResponseReader) -> PayAndSaveCardMutation.PayAndSaveCard {
    override fun invoke(reader: ResponseReader): PayAndSaveCardMutation.PayAndSaveCard = PayAndSaveCardMutation.PayAndSaveCard.invoke(reader)
}
