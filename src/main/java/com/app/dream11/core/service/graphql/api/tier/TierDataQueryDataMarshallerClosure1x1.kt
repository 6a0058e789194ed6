/*
 * Writes a list of possibly null Tier values, one object per element; a null list writes nothing,
 * and a null element passes null to writeObject.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TierDataQueryDataMarshallerClosure1x1 : Function2<List<TierDataQuery.Tier?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<TierDataQuery.Tier?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
        listItemWriter.writeObject(it?.marshaller())
      }
  }
}
