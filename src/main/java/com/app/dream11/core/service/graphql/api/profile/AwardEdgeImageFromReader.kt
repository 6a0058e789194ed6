/*
 * Exposes ProfileQuery.Image parsing as a function value, which the image list-item closure passes
 * to readObject.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeImageFromReader : Function1<ResponseReader, ProfileQuery.Image> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Image = ProfileQuery.Image.invoke(reader)
}
