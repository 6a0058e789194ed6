/*
 * Writes each FeedBannerType in the held list into an input list as its rawValue string, in list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.apollographql.apollo.api.internal.InputFieldWriter

class FeedBannerTypeListWriter(
  private val list: List<FeedBannerType>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    list.forEach {
     listItemWriter.writeString(it.rawValue)
    }
  }

}
