/*
 * Forwards a ResponseReader to GRecentPerformance.Edge.invoke and returns the Edge it builds. The
 * edges list reader passes this object to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeReader : Function1<ResponseReader, com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Edge> {
    override fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Edge = GRecentPerformance.Edge.invoke(reader)
}
