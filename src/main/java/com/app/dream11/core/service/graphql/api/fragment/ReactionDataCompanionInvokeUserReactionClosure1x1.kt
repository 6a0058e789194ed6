/*
 * Wraps ReactionData.UserReaction(reader) as a singleton Function1, so it can go wherever a
 * reader-to-object lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReactionDataCompanionInvokeUserReactionClosure1x1 : Function1<ResponseReader,
    ReactionData.UserReaction> {
    public override fun invoke(reader: ResponseReader): ReactionData.UserReaction =
            ReactionData.UserReaction(reader)
}
