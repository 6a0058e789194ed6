/*
 * Builds one Edge from a ResponseReader through the Edge companion's invoke; the edges list-item
 * reader passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : (ResponseReader) -> HomeMyMatchesCarouselQuery.Edge {

    override fun invoke(reader: ResponseReader): HomeMyMatchesCarouselQuery.Edge =
        HomeMyMatchesCarouselQuery.Edge.invoke(reader)
}
