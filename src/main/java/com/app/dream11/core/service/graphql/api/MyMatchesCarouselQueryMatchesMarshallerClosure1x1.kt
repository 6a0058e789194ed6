/*
 * Writes each Edge of a nullable list as one object through that edge's own marshaller, and a null
 * list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyMatchesCarouselQueryMatchesMarshallerClosure1x1 : Function2<List<MyMatchesCarouselQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {

    public override fun invoke(list: List<MyMatchesCarouselQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
        // A null edge hands writeObject a null marshaller.
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
