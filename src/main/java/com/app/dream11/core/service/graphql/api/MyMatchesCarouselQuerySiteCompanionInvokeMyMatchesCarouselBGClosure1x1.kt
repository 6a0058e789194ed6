/*
 * Reads one list item as a MyMatchesCarouselBG: readObject supplies a nested reader for that item,
 * and MyMatchesCarouselBG.invoke builds the value from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQuerySiteCompanionInvokeMyMatchesCarouselBGClosure1x1 : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.MyMatchesCarouselBG>
    {

    public override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.MyMatchesCarouselBG =
            reader.readObject { itemReader -> MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(itemReader) }
}
