/*
 * Writes a non-null-element TierBenefit list, one object per element through each benefit's
 * marshaller; a null list produces no items at all.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TierDataQueryTierMarshallerClosure1x1 : Function2<List<TierDataQuery.TierBenefit>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<TierDataQuery.TierBenefit>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
        listItemWriter.writeObject(it.marshaller())
      }
  }
}
