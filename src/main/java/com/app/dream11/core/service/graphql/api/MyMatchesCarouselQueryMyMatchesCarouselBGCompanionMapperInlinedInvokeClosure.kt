/*
 * Adapts MyMatchesCarouselBG's companion invoke into a ResponseFieldMapper, so mapping a reader is
 * one call straight through to it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyMatchesCarouselQueryMyMatchesCarouselBGCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MyMatchesCarouselQuery.MyMatchesCarouselBG> {
    override fun map(responseReader: ResponseReader) = MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(responseReader)
}
