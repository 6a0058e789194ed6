/*
 * Reads a ProfilePic from a response reader by delegating to ProfilePic.invoke; the profile
 * picture list reader passes this object to readObject for each item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ProfilePic
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserProfilePicFieldReader : Function1<ResponseReader, ProfilePic> {
  override fun invoke(reader: ResponseReader): ProfilePic = ProfilePic.invoke(reader)
}
