package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of getUserAffinity as a GetUserAffinity object.
internal object UserAffinityQueryDataCompanionInvokeGetUserAffinityClosure1x1x1 :
    (ResponseReader) -> UserAffinityQuery.GetUserAffinity {
    /**
     * Called once per list element, so every item is parsed with the same required-field checks.
     */
    override fun invoke(reader: ResponseReader): UserAffinityQuery.GetUserAffinity {
        return UserAffinityQuery.GetUserAffinity.invoke(reader)
    }
}
