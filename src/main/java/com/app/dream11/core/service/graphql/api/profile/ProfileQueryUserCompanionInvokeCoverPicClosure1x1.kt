/*
 * Reads one entry of the cover picture list by passing the item to readObject with
 * ProfileQueryUserCompanionInvokeCoverPicClosure1x1x1 and casting the result to CoverPic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CoverPic
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeCoverPicClosure1x1 : Function1<ResponseReader.ListItemReader, CoverPic> {
  override fun invoke(reader: ResponseReader.ListItemReader): CoverPic = reader.readObject(ProfileQueryUserCompanionInvokeCoverPicClosure1x1x1) as CoverPic
}
