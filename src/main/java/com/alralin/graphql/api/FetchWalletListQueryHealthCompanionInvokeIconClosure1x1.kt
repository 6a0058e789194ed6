/*
 * Stateless function object that builds an Icon from a ResponseReader via the Icon companion
 * invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchWalletListQueryHealthCompanionInvokeIconClosure1x1: (ResponseReader) -> FetchWalletListQuery.Icon {
  override fun invoke(reader: ResponseReader): FetchWalletListQuery.Icon = FetchWalletListQuery.Icon.invoke(reader)
}
