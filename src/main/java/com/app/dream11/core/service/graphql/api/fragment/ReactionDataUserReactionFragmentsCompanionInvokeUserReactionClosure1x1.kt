/*
 * Singleton Function1 whose invoke parses the UserReaction fragment type, declared in this
 * package, from a reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ReactionDataUserReactionFragmentsCompanionInvokeUserReactionClosure1x1 : Function1<ResponseReader,
    UserReaction> {
    public override fun invoke(reader: ResponseReader): UserReaction = UserReaction(reader)
}
