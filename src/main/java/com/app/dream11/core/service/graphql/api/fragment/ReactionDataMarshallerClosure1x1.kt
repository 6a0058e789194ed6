/*
 * Writes each TopReaction of a nullable list into a list item writer, using that entry's own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ReactionDataMarshallerClosure1x1 :
        Function2<List<@JvmSuppressWildcards ReactionData.TopReaction?>?, ResponseWriter.ListItemWriter, Unit> {
    public override fun invoke(list: List<ReactionData.TopReaction?>?, listItemWriter: ResponseWriter.ListItemWriter):
            Unit {
        // A null list writes no items.
        list?.forEach {
            // A null entry passes null to writeObject.
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
