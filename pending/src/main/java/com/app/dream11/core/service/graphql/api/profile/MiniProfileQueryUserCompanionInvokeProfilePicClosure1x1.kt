package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch

/**
 * Each list element is handed to the reader, which parses the picture through
 * UserProfilePicParser.
 */
internal object MiniProfileQueryUserCompanionInvokeProfilePicClosure1x1 :
    (onPlayFromSearch.Instrument) -> MiniProfileQuery.ProfilePic {
  // reads the list item as a nested object
  override operator fun invoke(reader: onPlayFromSearch.Instrument): MiniProfileQuery.ProfilePic =
      reader.`$values`(UserProfilePicParser)
}
