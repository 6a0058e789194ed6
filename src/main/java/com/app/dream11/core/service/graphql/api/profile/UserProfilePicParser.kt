/*
 * Parses one ProfilePic through its companion invoke; used as the nested-object reader for each
 * profile-pic list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicParser : (ResponseReader) -> MiniProfileQuery.ProfilePic {
  override operator fun invoke(reader: ResponseReader): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(reader)
}
