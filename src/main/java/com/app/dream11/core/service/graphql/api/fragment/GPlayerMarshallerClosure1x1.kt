/*
 * Writes each GPlayer.Artwork in the list as an object, using that item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GPlayerMarshallerClosure1x1 :
    Function2<List<GPlayer.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(`value`: List<GPlayer.Artwork>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items at all; items are non-null, so marshaller() is called directly.
    value?.forEach { `value`: GPlayer.Artwork ->
      listItemWriter.writeObject(value.marshaller())
    }

  }
}
