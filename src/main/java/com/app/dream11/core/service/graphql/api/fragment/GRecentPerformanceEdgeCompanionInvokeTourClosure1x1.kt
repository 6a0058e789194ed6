/*
 * Exposes Tour parsing as a ResponseReader-to-object function value. invoke passes the reader
 * straight to GRecentPerformance.Tour.invoke and returns the resulting Tour with no extra
 * handling.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentPerformanceEdgeCompanionInvokeTourClosure1x1 : Function1<ResponseReader, com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Tour> {
    override fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Tour = GRecentPerformance.Tour.invoke(reader)
}
