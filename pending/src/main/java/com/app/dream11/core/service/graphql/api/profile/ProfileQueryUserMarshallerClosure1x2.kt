package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.ProfilePic
import o.onRemoveQueueItem

internal object ProfileQueryUserMarshallerClosure1x2 : Function2<List<ProfilePic?>?, onRemoveQueueItem.Instrument, Unit> {
  override fun invoke(list: List<ProfilePic?>?, listItemWriter: onRemoveQueueItem.Instrument) {
    // A null list writes no items at all; null elements inside a list are still written as null
    // entries.
    if (list != null) {
      for (value in list) {
        listItemWriter.valueOf(value?.marshaller())
      }
    }
  }
}
