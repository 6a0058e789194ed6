/*
 * Reads an expiry object from a ResponseReader by handing the reader straight to
 * GetSavedCardDetailQuery.Expiry.invoke and returning what it builds.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetSavedCardDetailQuerySavedCardCompanionInvokeExpiryClosure1x1 : Function1<ResponseReader, GetSavedCardDetailQuery.Expiry> {
    override fun invoke(reader: ResponseReader): GetSavedCardDetailQuery.Expiry = GetSavedCardDetailQuery.Expiry.invoke(reader)
}
