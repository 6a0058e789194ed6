/*
 * ResponseFieldMapper whose map builds ReactionData.UserReaction from the reader it is given,
 * keeping no state between calls.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ReactionDataUserReactionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ReactionData.UserReaction> {
    public override fun map(responseReader: ResponseReader): ReactionData.UserReaction =
            ReactionData.UserReaction(responseReader)
}
