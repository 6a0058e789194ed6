package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

// Reads each list item as an object and maps it to a CareerStat.
internal object ProfileQueryUserCompanionInvokeCareerStatsClosure1x1 : Function1<ResponseReader.ListItemReader,
    ProfileQuery.CareerStat> {
  /**
   * Each call reads one element of the careerStats list and maps it using the shared
   * UserCareerStatReader singleton.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CareerStat =
      reader.readObject(UserCareerStatReader)
}
