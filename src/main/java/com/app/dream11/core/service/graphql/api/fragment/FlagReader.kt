/*
 * Forwards a ResponseReader to GRecentPerformance.Flag.invoke and returns the Flag it builds. The
 * flag list reader passes this object to readObject.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FlagReader : Function1<ResponseReader, com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Flag> {
    override fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.Flag = GRecentPerformance.Flag.invoke(reader)
}
