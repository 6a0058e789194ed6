/*
 * Stateless singleton that reads a GlBand from a ResponseReader by delegating to GlBand.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlRanksQueryDataCompanionInvokeGlBandClosure1x1 : Function1<ResponseReader, GlRanksQuery.GlBand> {
    override fun invoke(reader: ResponseReader): GlRanksQuery.GlBand = GlRanksQuery.GlBand.invoke(reader)
}
