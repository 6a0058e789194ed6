/*
 * Stateless Function1 building a ContestShareQuery.Flag from a reader; the squad flag-list closure
 * passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagReader : Function1<ResponseReader, ContestShareQuery.Flag> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(reader)
}
