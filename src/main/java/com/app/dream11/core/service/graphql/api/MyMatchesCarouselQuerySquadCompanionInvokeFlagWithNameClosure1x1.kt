/*
 * Reads one list item as a FlagWithName: readObject supplies a nested reader for the item, which
 * FlagWithName.invoke turns into the value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyMatchesCarouselQuerySquadCompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.FlagWithName> {

    public override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.FlagWithName =
            reader.readObject { itemReader -> MyMatchesCarouselQuery.FlagWithName.invoke(itemReader) }
}
