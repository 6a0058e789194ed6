/*
 * A stateless singleton function that builds ProfileQuery.CoverPic from a ResponseReader through
 * the companion invoke of CoverPic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeCoverPicClosure1x1x1 : Function1<ResponseReader, ProfileQuery.CoverPic> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CoverPic = ProfileQuery.CoverPic.invoke(reader)
}
