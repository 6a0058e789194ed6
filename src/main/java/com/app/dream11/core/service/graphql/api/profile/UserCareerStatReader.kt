/*
 * Builds one ProfileQuery.CareerStat from an object reader; the career-stats list closure passes
 * it to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserCareerStatReader : Function1<ResponseReader, ProfileQuery.CareerStat> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(reader)
}
