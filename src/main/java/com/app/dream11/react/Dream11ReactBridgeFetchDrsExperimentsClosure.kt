package com.app.dream11.react

import com.app.dream11.core.service.graphql.api.FetchUserLangQuery

// Falls back to empty user language data when the request fails
internal object Dream11ReactBridgeFetchDrsExperimentsClosure : (Throwable) -> FetchUserLangQuery.Data {
    override fun invoke(it: Throwable): FetchUserLangQuery.Data {
        // The throwable is ignored; callers get Data with a null payload.
        return FetchUserLangQuery.Data(null)
    }
}
