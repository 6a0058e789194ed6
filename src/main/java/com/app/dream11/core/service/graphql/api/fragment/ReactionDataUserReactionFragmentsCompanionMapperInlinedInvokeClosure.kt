/*
 * ResponseFieldMapper that produces ReactionData.UserReaction.Fragments from a response reader;
 * the class has no fields, so instances are interchangeable.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ReactionDataUserReactionFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ReactionData.UserReaction.Fragments> {
    public override fun map(responseReader: ResponseReader): ReactionData.UserReaction.Fragments =
            ReactionData.UserReaction.Fragments(responseReader)
}
