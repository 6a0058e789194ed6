/*
 * Puts ReactionData.TopReaction construction behind a ResponseFieldMapper class, so each map call
 * builds a TopReaction from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ReactionDataTopReactionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ReactionData.TopReaction> {
    public override fun map(responseReader: ResponseReader): ReactionData.TopReaction =
            ReactionData.TopReaction(responseReader)
}
