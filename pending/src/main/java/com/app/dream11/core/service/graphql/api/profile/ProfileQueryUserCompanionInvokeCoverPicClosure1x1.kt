package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.CoverPic
import o.onPlayFromSearch

/**
 * Reads one cover picture list item by delegating to the nested reader, then casts the result to
 * CoverPic.
 */
internal object ProfileQueryUserCompanionInvokeCoverPicClosure1x1 : Function1<onPlayFromSearch.Instrument, CoverPic> {
  override fun invoke(reader: onPlayFromSearch.Instrument): CoverPic = reader.`$values`(ProfileQueryUserCompanionInvokeCoverPicClosure1x1x1) as CoverPic
}
