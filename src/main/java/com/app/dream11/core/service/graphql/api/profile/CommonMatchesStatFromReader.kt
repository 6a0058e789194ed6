/*
 * Exposes ProfileQuery.CommonStat parsing as a function value, passed to readObject for each
 * common-stats list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object CommonMatchesStatFromReader : Function1<ResponseReader, ProfileQuery.CommonStat> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(reader)
}
