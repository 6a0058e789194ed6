/*
 * Reads one entry of the profile picture list as an object and casts it to ProfilePic;
 * UserProfilePicFieldReader does the field parsing by calling ProfilePic.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ProfilePic
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeProfilePicClosure1x1 : Function1<ResponseReader.ListItemReader, ProfilePic> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfilePic = reader.readObject(UserProfilePicFieldReader) as ProfilePic
}
