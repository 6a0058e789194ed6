package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts SharedBanner's companion invoke to the ResponseFieldMapper interface the reader expects,
 * like the others.
 */
class ContestShareQuerySharedBannerCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.SharedBanner> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.SharedBanner? = ContestShareQuery.SharedBanner.invoke(responseReader)
}
