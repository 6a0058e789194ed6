package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Object-level reader passed to readObject for each Flag list element.
 */
internal object FlagReader : Function1<ResponseReader, ContestShareQuery.Flag> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(reader)
}
