/*
 * Stateless singleton function that builds an AccountQuery.Account from a ResponseReader by
 * delegating to AccountQuery.Account.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountQueryMeCompanionInvokeAccountClosure1x1 : Function1<ResponseReader, AccountQuery.Account> {
    override fun invoke(reader: ResponseReader): AccountQuery.Account = AccountQuery.Account.invoke(reader)
}
