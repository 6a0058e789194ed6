/*
 * Parses one nested Image by delegating to its companion invoke;
 * MiniProfileQueryEdgeCompanionInvokeImageClosure1x1 passes this object to readObject for each
 * list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeImageParser : (ResponseReader) -> MiniProfileQuery.Image {
  override operator fun invoke(reader: ResponseReader): MiniProfileQuery.Image =
      MiniProfileQuery.Image.invoke(reader)
}
