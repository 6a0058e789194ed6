/*
 * Writes a nullable list of non-null FlagWithName items, one object per item through its
 * marshaller, and a null list writes none.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyMatchesCarouselQuerySquadMarshallerClosure1x2 : Function2<List<MyMatchesCarouselQuery.FlagWithName>?, ResponseWriter.ListItemWriter, Unit>
    {

    public override fun invoke(list: List<MyMatchesCarouselQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
            list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
