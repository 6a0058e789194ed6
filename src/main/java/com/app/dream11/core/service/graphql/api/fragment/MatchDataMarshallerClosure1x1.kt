/*
 * Writes a nullable list of squads into a response list as a two-argument function object, one
 * written object per element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchDataMarshallerClosure1x1 : Lambda<Unit>(2),
    Function2<List<MatchData.Squad>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(value: List<MatchData.Squad>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; otherwise each squad writes itself through its own marshaller,
    // in list order.
    value?.forEach {      listItemWriter.writeObject(it.marshaller())
    }
  }
}
