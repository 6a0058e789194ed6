/*
 * Turns each profile-pic list item into a ProfilePic: readObject opens the item's nested object
 * and UserProfilePicParser builds the value from it.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object MiniProfileQueryUserCompanionInvokeProfilePicClosure1x1 :
    (ResponseReader.ListItemReader) -> MiniProfileQuery.ProfilePic {
  // reads the list item as a nested object
  override operator fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.ProfilePic =
      reader.readObject(UserProfilePicParser)
}
