/*
 * Writes a nullable list of ProfilePic values into a response list writer, with one writeObject
 * call per element that uses the element's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ProfilePic
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProfileQueryUserMarshallerClosure1x2 : Function2<List<ProfilePic?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ProfilePic?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (value in list) {
        // A null element passes null to writeObject instead of being skipped, so [a, null, b]
        // makes three calls, and a null list makes none.
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }
}
