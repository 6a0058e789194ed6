/*
 * ResponseFieldMapper that builds ReactionData.TopReaction.Fragments from a response reader; the
 * class has no fields, so any instance can be reused across reads.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ReactionDataTopReactionFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ReactionData.TopReaction.Fragments> {
    public override fun map(responseReader: ResponseReader): ReactionData.TopReaction.Fragments =
            ReactionData.TopReaction.Fragments(responseReader)
}
