/*
 * Stateless Function1 building a ContestShareQuery.FlagWithName from a reader; the squad
 * named-flag closure passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagWithNameReader : Function1<ResponseReader, ContestShareQuery.FlagWithName> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.FlagWithName = ContestShareQuery.FlagWithName.invoke(reader)
}
