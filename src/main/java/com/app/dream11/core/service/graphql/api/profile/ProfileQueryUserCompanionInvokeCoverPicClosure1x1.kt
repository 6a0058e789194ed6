package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CoverPic
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads one cover picture list item by delegating to the nested reader, then casts the result to
 * CoverPic.
 */
internal object ProfileQueryUserCompanionInvokeCoverPicClosure1x1 : Function1<onPlayFromSearch.ListItemReader, CoverPic> {
  override fun invoke(reader: onPlayFromSearch.ListItemReader): CoverPic = reader.readObject(ProfileQueryUserCompanionInvokeCoverPicClosure1x1x1) as CoverPic
}
