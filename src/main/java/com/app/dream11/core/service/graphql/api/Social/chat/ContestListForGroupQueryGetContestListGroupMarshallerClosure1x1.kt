/*
 * Writes a nullable list of Edge values item by item. A null list writes nothing at all. A null
 * element reaches writeObject as null rather than being skipped, so [e1, null] produces two
 * writes.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestListForGroupQueryGetContestListGroupMarshallerClosure1x1 :
    Lambda<Unit>(2),
    Function2<List<ContestListForGroupQuery.Edge?>?,
    ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<ContestListForGroupQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem: ContestListForGroupQuery.Edge? ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
