package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ProfilePic
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Builds a ProfilePic from a response reader positioned at that object's fields.
 */
internal object UserProfilePicFieldReader : Function1<onPlayFromSearch, ProfilePic> {
  override fun invoke(reader: onPlayFromSearch): ProfilePic = ProfilePic.invoke(reader)
}
