/*
 * Writes a nullable list of FlagWithName entries into a response list as a two-argument function
 * object, one object per element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchDataSquadMarshallerClosure1x2 : Lambda<Unit>(2),
    Function2<List<MatchData.FlagWithName>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(value: List<MatchData.FlagWithName>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list adds no items; otherwise each entry is written through its own marshaller,
    // keeping list order.
    value?.forEach {      listItemWriter.writeObject(it.marshaller())
    }
  }
}
