package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts Data's companion invoke to ResponseFieldMapper, the entry point for mapping the whole
 * response.
 */
class ContestShareQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestShareQuery.Data> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Data? = ContestShareQuery.Data.invoke(responseReader)
}
