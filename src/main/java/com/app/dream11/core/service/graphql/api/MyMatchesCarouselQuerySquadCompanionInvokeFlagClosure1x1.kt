/*
 * Reads one list item as a Flag: readObject supplies a nested reader for the item, which
 * Flag.invoke turns into the value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQuerySquadCompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Flag> {

    public override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Flag =
            reader.readObject { itemReader -> MyMatchesCarouselQuery.Flag.invoke(itemReader) }
}
