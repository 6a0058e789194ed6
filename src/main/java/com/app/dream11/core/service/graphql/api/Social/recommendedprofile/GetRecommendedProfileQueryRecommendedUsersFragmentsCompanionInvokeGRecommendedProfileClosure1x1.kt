/*
 * Singleton reader-to-fragment function that hands the ResponseReader straight to
 * GRecommendedProfile.invoke and returns its result unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetRecommendedProfileQueryRecommendedUsersFragmentsCompanionInvokeGRecommendedProfileClosure1x1 : Function1<ResponseReader, GRecommendedProfile> {
    override fun invoke(reader: ResponseReader): GRecommendedProfile = GRecommendedProfile.invoke(reader)
}
