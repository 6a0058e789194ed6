/*
 * Wraps SaveCardMutation.SaveCard.invoke as one shared Function1 value, so the SaveCard parser can
 * be passed as a function.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SaveCardMutationDataCompanionInvokeSaveCardClosure1x1 : Function1<ResponseReader, SaveCardMutation.SaveCard> {
    override operator fun invoke(reader: ResponseReader): SaveCardMutation.SaveCard = SaveCardMutation.SaveCard.invoke(reader)
}
