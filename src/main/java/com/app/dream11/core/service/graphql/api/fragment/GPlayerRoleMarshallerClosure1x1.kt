/*
 * Writes each GPlayer.Artwork1 in the list as an object, using that item's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GPlayerRoleMarshallerClosure1x1 :
    Function2<List<GPlayer.Artwork1?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(`value`: List<GPlayer.Artwork1?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null item passes null to writeObject in place of a marshaller.
    value?.forEach { `value`: GPlayer.Artwork1? ->
      listItemWriter.writeObject(value?.marshaller())
    }

  }
}
