/*
 * Writes a nullable list of MyMatchesCarouselBG items through the list writer, one object per item
 * via its marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyMatchesCarouselQuerySiteMarshallerClosure1x1 : Function2<List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?, ResponseWriter.ListItemWriter, Unit> {

    public override fun invoke(list: List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
            // Items are non-null here, so each is marshalled directly, and a null list writes
            // none.
            list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
