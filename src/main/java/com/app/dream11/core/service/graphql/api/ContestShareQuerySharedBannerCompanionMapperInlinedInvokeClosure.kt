/*
 * Apollo ResponseFieldMapper whose map passes its ResponseReader straight to
 * ContestShareQuery.SharedBanner's companion invoke and returns the SharedBanner it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestShareQuerySharedBannerCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.SharedBanner> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.SharedBanner = ContestShareQuery.SharedBanner.invoke(responseReader)
}
