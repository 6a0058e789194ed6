/*
 * Wraps ContestItem.invoke as a one-argument function object, so a reader for a contest's fragment
 * data can go wherever a (ResponseReader) -> ContestItem function is expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryContestFragmentsCompanionInvokeContestItemClosure1x1 :
    Lambda<ContestItem>(1),
    Function1<ResponseReader,
    ContestItem> {
  override fun invoke(reader: ResponseReader): ContestItem {
    return ContestItem.invoke(reader)
  }
}
